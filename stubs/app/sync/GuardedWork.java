// Stand-in for the transport library's critical-section callback (a stand-in).
package app.sync;

public interface GuardedWork {
    Object execute();
}
