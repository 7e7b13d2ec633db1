/*
 * Lets a WebView take part in AndroidX nested scrolling, so a scrolling parent can react to its
 * vertical drags. Every nested-scroll call goes through one NestedScrollingChildHelper, always
 * with touch type 0. onTouchEvent turns each vertical finger movement into a pre-scroll and a
 * scroll dispatch, using lastTouchY as the reference point. It then always hands the event to
 * WebView's own handling and calls performClick.
 */
package com.zaltatec.plus.manger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChildHelper;

public class NestedWebView extends WebView {
    /**
     * The Y of the reference touch point in view pixels; it is set on DOWN and shifted on each
     * dispatched MOVE.
     */
    public int lastTouchY;

    public final NestedScrollingChildHelper nestedHelper;

    public NestedWebView(Context context, AttributeSet attributeSet) {
        // Passing webViewStyle as the default style attribute keeps the standard WebView styling.
        super(context, attributeSet, android.R.attr.webViewStyle);
        this.nestedHelper = new NestedScrollingChildHelper(this);
        // Nested scrolling is enabled at construction, so the layout does not have to opt in.
        this.nestedHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Type 0 is ViewCompat.TYPE_TOUCH, so these scrolls are treated as touch-driven rather
        // than fling-driven.
        return this.nestedHelper.dispatchNestedPreScroll(dx, dy, 0, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // A null consumed array is passed, so the parent's use of the unconsumed distance is not
        // reported back.
        return this.nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedHelper.nestedScrollingEnabled;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int[] consumed = new int[2];
        int[] offsetInWindow = new int[2];
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                int touchY = (int) motionEvent.getY();
                // A positive deltaY means the finger moved up; for example, a last Y of 400 and a
                // current Y of 380 give 20.
                int deltaY = this.lastTouchY - touchY;
                int scrollY = getScrollY();
                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    // The parent's consumed vertical share is subtracted, leaving only what
                    // remains for the follow-up scroll dispatch.
                    deltaY -= consumed[1];
                }
                // At the top of the page, a downward pull (negative delta) stops the nested scroll
                // instead of dispatching it.
                if (scrollY == 0 && deltaY < 0) {
                    stopNestedScroll();
                } else {
                    // The axes flag 2 is ViewCompat.SCROLL_AXIS_VERTICAL.
                    startNestedScroll(2);
                    dispatchNestedScroll(0, deltaY, 0, 0, offsetInWindow);
                    // Shifts the reference point by the amount dispatched and the amount the parent
                    // consumed, so it lands on the finger: 400 minus 20 gives 380. In the stop branch
                    // it is left unchanged, so movement keeps accumulating from the old point.
                    this.lastTouchY -= deltaY + consumed[1];
                }
                boolean handled = super.onTouchEvent(motionEvent);
                // performClick runs after every event type, including each MOVE, not only on
                // release.
                super.performClick();
                return handled;
            }
            // Any action other than DOWN or MOVE ends the nested scroll before WebView handles the
            // event.
            stopNestedScroll();
            boolean handled = super.onTouchEvent(motionEvent);
            super.performClick();
            return handled;
        } else {
            // ACTION_DOWN starts a nested scroll and records the starting Y that later deltas are
            // measured from.
            startNestedScroll(2);
            this.lastTouchY = (int) motionEvent.getY();
            boolean handled = super.onTouchEvent(motionEvent);
            super.performClick();
            return handled;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        // The type is 0 here as well, matching the touch-type dispatches above, so start and stop
        // refer to the same nested scroll.
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedHelper.stopNestedScroll(0);
    }
}
