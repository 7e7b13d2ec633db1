// Stand-in for two small builders: kind 3 the remote-config settings (minimum fetch interval in
// seconds), kind 5 the media clipping properties.
package com.google.android.gms.internal.ads;

public final class y0_2 {
    public final int kind;
    public long minimumFetchIntervalSeconds;

    public y0_2(int kind) {
        this.kind = kind;
    }

    public y0_2(y0_2 builder) {
        this.kind = builder.kind;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public final void setMinimumFetchIntervalInSeconds(long seconds) {
        this.minimumFetchIntervalSeconds = seconds;
    }
}
