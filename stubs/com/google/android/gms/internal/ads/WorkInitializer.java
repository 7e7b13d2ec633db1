// Stand-in for the transport library's work initializer (a stand-in): the event store and the scheduler.
package com.google.android.gms.internal.ads;

public final class WorkInitializer {
    public final Object store;
    public final Object scheduler;

    public WorkInitializer(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
