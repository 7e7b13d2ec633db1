// Stand-in for the remote-config component of the app core.
package config;

/** Gives the app core's default remote-config client. */
public final class ConfigComponent {
    private ConfigClient defaultClient;

    public synchronized ConfigClient getDefaultClient() {
        if (defaultClient == null) {
            defaultClient = new ConfigClient();
        }
        return defaultClient;
    }
}
