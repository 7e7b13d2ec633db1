// Stand-in for the Play services Tasks helper.
package tasks;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs a callable on an executor and returns its {@link Task}. */
public final class TaskRunner {
    public static Task call(Callable<?> callable, Executor executor) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                Log.e("TaskRunner", "Task failed", e);
            }
            task.complete();
        });
        return task;
    }
}
