/*
 * Launches WebviewPlayer with a page URL and checks the WebView it loads. It then builds a
 * NestedWebView by hand inside a FrameLayout that acts as the nested-scrolling parent. The parent
 * accepts only vertical scrolls, takes half of each pre-scroll and records what the view consumed,
 * so the test can check how a drag is split between them.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltatec.plus.manger.NestedWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web player loads the url with JavaScript on; its view hands vertical drags to a nested-scrolling parent. */
@RunWith(RobolectricTestRunner.class)
public class WebviewPlayerTest {
    @Test
    public void loadsTheUrlWithJavaScriptAndHandsDragsToTheParent() {
        Intent intent = new Intent().putExtra("video_url", "http://host/page");
        WebviewPlayer player = Robolectric.buildActivity(WebviewPlayer.class, intent).setup().get();
        // The shadow records the last URL passed to loadUrl.
        assertEquals("http://host/page", shadowOf(player.webView).getLastLoadedUrl());
        assertTrue(player.webView.getSettings().getJavaScriptEnabled());

        List<Integer> scrolled = new ArrayList<>();
        FrameLayout parent = new FrameLayout(player) {
            @Override
            public boolean onStartNestedScroll(View child, View target, int axes) {
                return axes == View.SCROLL_AXIS_VERTICAL;
            }

            @Override
            public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
                consumed[1] = dy / 2;
            }

            @Override
            public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
                scrolled.add(dyConsumed);
            }
        };
        // The view is built apart from the activity layout with null attributes, so only the
        // parent above takes part.
        NestedWebView view = new NestedWebView(player, null);
        parent.addView(view);
        // ACTION_DOWN at y 400 starts the nested scroll.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        assertTrue(view.hasNestedScrollingParent());
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 380, 0));
        // The moves are 20 px (400 to 380) and 30 px (380 to 350). The parent takes 10 and 15,
        // leaving 10 and 15 for the view.
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 350, 0));
        // The parent takes half of each move first; the finger's own movement is counted once.
        assertEquals(List.of(10, 15), scrolled);
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 350, 0));
        // ACTION_UP ends the nested scroll and detaches the parent.
        assertFalse(view.hasNestedScrollingParent());
    }
}
