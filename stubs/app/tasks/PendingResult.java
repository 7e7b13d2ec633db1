// Stand-in for the tasks library's task (a stand-in): done or not, and its result.
package app.tasks;

public final class PendingResult {
    public final boolean complete;
    public final Object result;

    public PendingResult(boolean complete, Object result) {
        this.complete = complete;
        this.result = result;
    }
}
