// Stand-in for the measurement SDK's flag store (a stand-in, not the library's code).
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** Flag values per app id, kept in shared preferences as "appId/flag"; an unset flag has its default. */
public final class Flags {
    public static final String STRING_FLAG = "string_flag";
    public static final String LONG_FLAG = "long_flag";
    public static final String INT_FLAG = "int_flag";
    public static final String DOUBLE_FLAG = "double_flag";
    public static final String BOOLEAN_FLAG = "boolean_flag";
    public final SharedPreferences values;

    public Flags(Context context) {
        this.values = context.getSharedPreferences("measurement_flags", Context.MODE_PRIVATE);
    }

    public String getString(String appId, String flag) {
        return values.getString(appId + "/" + flag, "");
    }

    public long getLong(String appId, String flag) {
        return Long.parseLong(values.getString(appId + "/" + flag, "0"));
    }

    public int getInt(String appId, String flag) {
        return Integer.parseInt(values.getString(appId + "/" + flag, "0"));
    }

    public double getDouble(String appId, String flag) {
        return Double.parseDouble(values.getString(appId + "/" + flag, "0"));
    }

    public boolean getBoolean(String appId, String flag) {
        return Boolean.parseBoolean(values.getString(appId + "/" + flag, "false"));
    }
}
