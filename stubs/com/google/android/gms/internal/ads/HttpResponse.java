// Stand-in for the transport library's backend response (a stand-in): status, redirect URL, next-request wait.
package com.google.android.gms.internal.ads;

import java.net.URL;

public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int status, URL redirect, long nextRequestWaitMs) {
        this.code = status;
        this.redirectUrl = redirect;
        this.nextRequestMillis = nextRequestWaitMs;
    }
}
