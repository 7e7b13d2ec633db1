// Stand-in for AndroidX NestedScrollingChildHelper: hands a view's nested scroll to the first
// ViewParent that accepts it, through the platform ViewParent calls.
package androidx.core.view;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollingChildHelper {
    public final View view;
    /**
     * This keeps one parent for every scroll type and ignores the type arguments, whereas AndroidX
     * keeps separate touch and non-touch parents.
     */
    public ViewParent parent;
    public boolean nestedScrollingEnabled;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        if (this.nestedScrollingEnabled && !enabled) {
            stopNestedScroll(0);
        }
        this.nestedScrollingEnabled = enabled;
    }

    public boolean hasNestedScrollingParent(int type) {
        return this.parent != null;
    }

    /** Finds the parent that accepts a nested scroll on these axes. */
    public boolean startNestedScroll(int axes, int type) {
        if (this.parent != null) {
            return true;
        }
        if (!this.nestedScrollingEnabled) {
            return false;
        }
        View child = this.view;
        for (ViewParent p = this.view.getParent(); p != null; p = p.getParent()) {
            if (p.onStartNestedScroll(child, this.view, axes)) {
                p.onNestedScrollAccepted(child, this.view, axes);
                this.parent = p;
                return true;
            }
            if (p instanceof View) {
                child = (View) p;
            }
        }
        return false;
    }

    public void stopNestedScroll(int type) {
        if (this.parent != null) {
            this.parent.onStopNestedScroll(this.view);
            this.parent = null;
        }
    }

    /** The parent may consume part of the move first. */
    public boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        // When a parent is set but dx and dy are both 0, this leaves offsetInWindow as it was,
        // whereas AndroidX zeroes it.
        if (!this.nestedScrollingEnabled || this.parent == null || (dx == 0 && dy == 0)) {
            return false;
        }
        int[] used = consumed != null ? consumed : new int[2];
        used[0] = 0;
        used[1] = 0;
        int[] start = location();
        this.parent.onNestedPreScroll(this.view, dx, dy, used);
        moved(start, offsetInWindow);
        return used[0] != 0 || used[1] != 0;
    }

    /** Reports what this view consumed and what it left to the parent. */
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (!this.nestedScrollingEnabled || this.parent == null || (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0)) {
            return false;
        }
        int[] start = location();
        // The consumed array is ignored here, whereas AndroidX passes it to the parent or adds the
        // unconsumed distances to it.
        this.parent.onNestedScroll(this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        moved(start, offsetInWindow);
        return true;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingEnabled && this.parent != null && this.parent.onNestedFling(this.view, velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingEnabled && this.parent != null && this.parent.onNestedPreFling(this.view, velocityX, velocityY);
    }

    private int[] location() {
        int[] at = new int[2];
        this.view.getLocationInWindow(at);
        return at;
    }

    /** Writes how far the view moved in its window. */
    private void moved(int[] start, int[] offsetInWindow) {
        if (offsetInWindow != null) {
            int[] now = location();
            offsetInWindow[0] = now[0] - start[0];
            offsetInWindow[1] = now[1] - start[1];
        }
    }
}
