// Stand-in for the Play services Task: completes once and tells its listeners on the main looper.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** An asynchronous call; listeners run on the main looper once it completes. */
public final class Task {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;

    public Task addOnCompleteListener(Activity activity, OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        mainHandler.post(() -> listener.onComplete(this));
        return this;
    }

    void complete() {
        ArrayList<OnCompleteListener> toTell;
        synchronized (this) {
            complete = true;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toTell) {
            mainHandler.post(() -> listener.onComplete(this));
        }
    }
}
