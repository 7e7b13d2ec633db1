// Stand-in for the remote-config component of the app core.
package config;

import appcore.AppCore;

/** Gives the app core's default remote-config client. */
public final class ConfigComponent {
    public final AppCore app;
    private ConfigClient defaultClient;

    public ConfigComponent(AppCore app) {
        this.app = app;
    }

    public synchronized ConfigClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new ConfigClient();
        }
        return defaultClient;
    }
}
