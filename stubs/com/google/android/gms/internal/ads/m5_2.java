// Stand-in for the transport library's backend response (a stand-in): status, redirect URL, next-request wait.
package com.google.android.gms.internal.ads;

import java.net.URL;

public final class m5_2 {
    public final int a;
    public final URL b;
    public final long c;

    public m5_2(int status, URL redirect, long nextRequestWaitMs) {
        this.a = status;
        this.b = redirect;
        this.c = nextRequestWaitMs;
    }
}
