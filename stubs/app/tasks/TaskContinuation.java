// Stand-in for the tasks library's success continuation (a stand-in).
package app.tasks;

public interface TaskContinuation {
    PendingResult then(Object obj);
}
