// Stand-in for the measurement SDK's core (a stand-in, not the library's code).
package app.measurement;

import android.content.Context;

/** Builds and holds the measurement components for one app. */
public final class MeasurementCore {
    public final Context context;
    public final AppRequestInfo appMetadata;
    public final Logger logger;
    public final Flags config;
    public final PersistedState persistedState;
    public final Scheduler scheduler;
    public final ServiceManager serviceManager;
    public boolean initialized;

    public MeasurementCore(Context context) {
        this.context = context;
        this.appMetadata = new AppRequestInfo(context.getPackageName());
        this.logger = new Logger(this);
        this.config = new Flags(context);
        this.persistedState = new PersistedState(this);
        this.scheduler = new Scheduler(this);
        this.serviceManager = new ServiceManager(this);
        this.initialized = true;
    }

    public AppRequestInfo getAppMetadata() {
        return appMetadata;
    }

    public ServiceManager getServiceManager() {
        ensureInitialized(serviceManager);
        return serviceManager;
    }

    public static void ensureInitialized(base.Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }

    public static void ensureStateInitialized(PersistedState state) {
        ensureInitialized(state);
    }
}
