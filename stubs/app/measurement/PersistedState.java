// Stand-in for the measurement SDK's persisted state (a stand-in, not the library's code).
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Measurement state kept in shared preferences. */
public final class PersistedState extends base.Component {
    public final SharedPreferences prefs;
    public final StoredBundle storedBundle = new StoredBundle("default_event_parameters");

    public PersistedState(MeasurementCore core) {
        super(core);
        this.prefs = core.context.getSharedPreferences("measurement_state", Context.MODE_PRIVATE);
    }

    /** A Bundle stored as a JSON object of strings and numbers. */
    public final class StoredBundle {
        public final String key;

        public StoredBundle(String key) {
            this.key = key;
        }

        public Bundle read() {
            Bundle bundle = new Bundle();
            String json = prefs.getString(key, null);
            if (json == null) return bundle;
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                    String name = it.next();
                    Object value = object.get(name);
                    if (value instanceof Double) bundle.putDouble(name, (Double) value);
                    else if (value instanceof Number) bundle.putLong(name, ((Number) value).longValue());
                    else bundle.putString(name, String.valueOf(value));
                }
            } catch (JSONException e) {
                ((MeasurementCore) owner).logger.error.logException(e, "Error loading bundle from storage");
            }
            return bundle;
        }
    }
}
