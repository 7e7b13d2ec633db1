// Stand-in for the Play services task completion listener.
package tasks;

/** Told when a {@link Task} completes. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
