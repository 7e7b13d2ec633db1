/*
 * Captures every argument of an event delivery so AnalyticsManager.deliverEvent can run later on
 * whichever thread executes this Runnable, forwarding the fields unchanged in deliverEvent's own
 * parameter order.
 */
package app.measurement;

import android.os.Bundle;

public final class DeliverEventTask implements Runnable {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean sendToCloud;
    public final boolean isAuthenticated;
    public final boolean isPersonal;
    public final AnalyticsManager manager;

    public DeliverEventTask(
            AnalyticsManager manager,
            String name,
            String origin,
            long timestamp,
            Bundle bundle,
            boolean sendToCloud,
            boolean isAuthenticated,
            boolean isPersonal) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        // The Bundle is stored by reference, so changes made to it before run executes are what
        // deliverEvent receives.
        this.params = bundle;
        this.sendToCloud = sendToCloud;
        this.isAuthenticated = isAuthenticated;
        this.isPersonal = isPersonal;
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.deliverEvent(this.name, this.origin, this.timestamp, this.params, this.sendToCloud, this.isAuthenticated, this.isPersonal);
    }
}
