// Stand-in for AndroidX SwipeRefreshLayout: a pull down while its child is at the top starts refreshing
// and tells the listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.refresh.RefreshCallback;

public class SwipeRefreshLayout extends FrameLayout {
    public RefreshCallback listener;
    public boolean refreshing;
    public float downY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Returns true once a pull of 64 dp or more from the top has started a refresh. */
    public boolean pulled(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - this.downY > 64 * getResources().getDisplayMetrics().density
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            // One refresh per pull: the next starts at the next touch down.
            this.downY = Float.NaN;
            this.refreshing = true;
            if (this.listener != null) {
                this.listener.onRefresh();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }
}
