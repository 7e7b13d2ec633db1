// Stand-in for the remote-config client; there is no server, so a fetch completes with no values.
package config;

import com.google.android.gms.internal.ads.y0_2;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.Task;
import tasks.TaskRunner;

/** Remote config client: settings and fetches run on its own executor. */
public final class ConfigClient {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "config");
        thread.setDaemon(true);
        return thread;
    });
    public volatile y0_2 settings;
    /** The fetched values; with no server none ever arrive. */
    public final HashMap<String, String> values = new HashMap<>();

    /** Fetches and activates the config on the executor; with no server no values arrive. */
    public Task fetchConfig() {
        return TaskRunner.call(() -> null, executor);
    }

    /** The fetched value of key, or "" when the config holds none. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
