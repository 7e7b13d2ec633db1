// Stand-in for the coroutines library's job (a stand-in).
package app.jobs;

public interface JobHandle {
    void onCompletion(boolean onCancelling, CompletionCallback callback);
}
