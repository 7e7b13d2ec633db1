// Stand-in for the transport library's metrics uploader holder (a stand-in): the store it clears.
package com.google.android.gms.internal.ads;

public final class MetricsUploader {
    public final Object metricsStore;

    public MetricsUploader(Object store) {
        this.metricsStore = store;
    }
}
