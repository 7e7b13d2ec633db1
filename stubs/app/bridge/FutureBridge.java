// Stand-in for the coroutines-futures bridge (a stand-in): passes the deferred's outcome to the completer.
package app.bridge;

import app.futures.ResultCompleter;
import app.jobs.DeferredValue;

import java.util.concurrent.CancellationException;

public final class FutureBridge {
    public final ResultCompleter completer;
    public final Object job;

    public FutureBridge(ResultCompleter completer, int kind, Object job) {
        this.completer = completer;
        this.job = job;
    }

    public void complete(Throwable cause) {
        if (cause == null) {
            completer.set(((DeferredValue) job).value);
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
    }
}
