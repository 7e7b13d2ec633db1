// Stand-in for the tasks library's static task factory (a stand-in).
package app.async;

import app.tasks.PendingResult;

public final class TaskUtil {
    public static PendingResult completed(Object result) {
        return new PendingResult(result);
    }
}
