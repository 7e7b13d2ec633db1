// Stand-in for the measurement SDK's analytics manager (a stand-in, not the library's code).
package app.measurement;

import android.os.Bundle;

/** Sends events to the measurement service. */
public final class AnalyticsManager extends base.Component {
    public AnalyticsManager(MeasurementCore core) {
        super(core);
    }

    public void deliverEvent(String name, String origin, long timestamp, Bundle params, boolean sendToCloud, boolean isAuthenticated, boolean isPersonal) {
        ServiceManager manager = ((MeasurementCore) owner).getServiceManager();
        EventParcel event = new EventParcel(name, origin, params, timestamp);
        manager.runOrQueue(new tasks.ServiceCallTask(manager, null, manager.buildRequestInfo(false), event, 22));
    }
}
