// Stand-in for the measurement SDK's logger (a stand-in, not the library's code).
package app.measurement;

import android.util.Log;

/** Writes the measurement messages to the system log. */
public final class Logger extends base.Component {
    public static final String TAG = "Measurement";
    public final Channel error = new Channel(Log.ERROR);

    public Logger(MeasurementCore core) {
        super(core);
    }

    /** One log level. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void logError(String message) {
            Log.println(priority, TAG, message);
        }

        public void logException(Throwable throwable, String message) {
            Log.println(priority, TAG, message + ": " + throwable);
        }
    }
}
