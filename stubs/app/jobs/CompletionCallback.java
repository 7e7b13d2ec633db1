// Stand-in for the coroutines library's completion handler (a stand-in); kind 1 hands on to a FutureBridge.
package app.jobs;

import app.bridge.FutureBridge;

public final class CompletionCallback {
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.target = target;
    }

    public void invoke(Throwable cause) {
        ((FutureBridge) target).complete(cause);
    }
}
