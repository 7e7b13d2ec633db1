// Stand-in for AndroidX's activity result registry: one request code per registered key.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.ResultContract;

import java.util.HashMap;

public final class ResultRegistry {
    public final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();
    public final HashMap<String, Integer> codes = new HashMap<>();

    public final ResultLauncher register(String key, Activity owner, ResultContract contract, ActivityResultCallback callback) {
        Integer code = codes.get(key);
        if (code == null) {
            // Request codes here count up from 0xF000, one per new key, unlike AndroidX, which
            // picks random request codes.
            code = 0xF000 + codes.size();
            codes.put(key, code);
        }
        callbacks.put(code, callback);
        return new ResultLauncher(owner, contract, code);
    }

    public final void dispatch(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
