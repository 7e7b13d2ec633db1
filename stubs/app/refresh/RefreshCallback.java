// Stand-in for AndroidX SwipeRefreshLayout.OnRefreshListener.
package app.refresh;

public interface RefreshCallback {
    void onRefresh();
}
