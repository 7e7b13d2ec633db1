// Stand-in for the transport library's metrics uploader holder (a stand-in): the store it clears.
package com.google.android.gms.internal.ads;

public final class hh {
    public final Object i_2;

    public hh(Object store) {
        this.i_2 = store;
    }
}
