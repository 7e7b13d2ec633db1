// Stand-in for the ads SDK's flag store.
package adsinit;

import android.content.Context;

import com.google.android.gms.internal.ads.AdsFlag;

import java.util.HashMap;
import java.util.Map;

/** Flag values loaded from the "ads_flags" preferences; a flag not set reads its default. */
public final class FlagStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void load(Context context) {
        values.putAll(context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE).getAll());
    }

    public synchronized Object getValue(AdsFlag flag) {
        Object value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
