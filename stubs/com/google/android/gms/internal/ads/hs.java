// Stand-in for the transport library's work initializer (a stand-in): the event store (B) and scheduler (C).
package com.google.android.gms.internal.ads;

public final class hs {
    public final Object B;
    public final Object C;

    public hs(Object store, Object scheduler) {
        this.B = store;
        this.C = scheduler;
    }
}
