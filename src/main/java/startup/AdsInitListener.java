/*
 * Receives the ads SDK's map of adapter statuses once initialization finishes and writes one debug
 * log line per adapter.
 */
package startup;

import android.util.Log;

import adsinit.AdapterStatus;
import adsinit.InitializationListener;

import java.util.Map;

/**
 * Logs the ads SDK initialization status of each adapter
 */
public class AdsInitListener implements InitializationListener {
    @Override
    public void onInitializationComplete(Map<String, AdapterStatus> status) {
        for (AdapterStatus adapter : status.values()) {
            // Each line reads "name: READY" or "name: NOT_READY", followed by the description in
            // parentheses. An empty map logs nothing.
            Log.d("AdsInitListener", adapter.name + ": " + (adapter.ready ? "READY" : "NOT_READY")
                    + " (" + adapter.description + ")");
        }
    }
}
