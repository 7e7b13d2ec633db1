// Stand-in for the coroutines library's deferred (a stand-in): a value or failure that arrives later and is
// handed to the completion callbacks.
package app.jobs;

import java.util.ArrayList;
import java.util.List;

public final class DeferredValue implements JobHandle {
    private final List<CompletionCallback> callbacks = new ArrayList<>();
    private boolean done;
    private Throwable error;
    public Object value;

    @Override
    public void onCompletion(boolean onCancelling, CompletionCallback callback) {
        synchronized (this) {
            if (!done) {
                callbacks.add(callback);
                return;
            }
        }
        callback.invoke(error);
    }

    public void complete(Object value, Throwable error) {
        List<CompletionCallback> pending;
        synchronized (this) {
            this.value = value;
            this.error = error;
            this.done = true;
            pending = new ArrayList<>(callbacks);
        }
        for (CompletionCallback callback : pending) {
            callback.invoke(error);
        }
    }
}
