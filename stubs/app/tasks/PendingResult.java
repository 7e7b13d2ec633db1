// Stand-in for the tasks library's task (a stand-in): an already completed task and its result.
package app.tasks;

public final class PendingResult {
    public final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }
}
