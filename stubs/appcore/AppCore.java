// Stand-in for the Firebase app core: holds the app's components.
package appcore;

import android.content.Context;

import checks.Checks;
import config.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

/** The app's service core; {@link #initialize} makes the instance that {@link #getInstance} answers. */
public final class AppCore {
    private static AppCore instance;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppCore() {
        components.put(ConfigComponent.class, new ConfigComponent());
    }

    public static synchronized AppCore initialize(Context context) {
        instance = new AppCore();
        return instance;
    }

    public static synchronized AppCore getInstance() {
        Checks.checkState("AppCore is not initialized in this process", instance != null);
        return instance;
    }

    /** Fails when a later initialize replaced this instance. */
    public void ensureActive() {
        Checks.checkState("AppCore was replaced", getInstance() == this);
    }
}
