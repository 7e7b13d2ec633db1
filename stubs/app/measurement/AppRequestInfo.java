// Stand-in for the measurement SDK's app request parcel (a stand-in, not the library's code).
package app.measurement;

/** Names the app a service call is made for. */
public final class AppRequestInfo {
    public final String appId;
    public final boolean debug;

    public AppRequestInfo(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }
}
