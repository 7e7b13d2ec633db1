// Stand-in for the measurement SDK's app request parcel (a stand-in, not the library's code).
package app.measurement;

/** Names the app a service call is made for. */
public final class AppRequestInfo {
    public final String appId;

    public AppRequestInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
