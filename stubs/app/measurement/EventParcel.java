// Stand-in for the measurement SDK's event parcel (a stand-in, not the library's code).
package app.measurement;

import android.os.Bundle;

/** One logged event. */
public final class EventParcel {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public EventParcel(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }
}
