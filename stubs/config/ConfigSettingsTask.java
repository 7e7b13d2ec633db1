// Stand-in for the remote-config settings task.
package config;

import com.google.android.gms.internal.ads.y0_2;

import java.util.concurrent.Callable;

/** Kind 0: applies the config settings to the client. */
public final class ConfigSettingsTask implements Callable<Void> {
    public final ConfigClient client;
    public final y0_2 settings;

    public ConfigSettingsTask(ConfigClient client, int kind, y0_2 settings) {
        this.client = client;
        this.settings = settings;
    }

    @Override
    public Void call() {
        client.settings = settings;
        return null;
    }
}
