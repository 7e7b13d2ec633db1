// Stand-in for Material's TabLayout: a strip of tab views; selecting a tab tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import tabs.TabEntry;

public class TabLayout extends HorizontalScrollView {
    public final ArrayList<TabEntry> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final LinearLayout tabStrip;
    /** Selected position, -1 for none. */
    public int selectedPosition = -1;
    /** Tab mode (1 fixed) and gravity (0 fill). */
    public int mode = 1;
    public int tabGravity = 0;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tabStrip = new LinearLayout(context);
        addView(this.tabStrip);
    }

    /** A new tab of this layout, not yet added. */
    public TabEntry newTab() {
        return new TabEntry(this);
    }

    /** Selects the tab; a tap on the selected tab reselects it. */
    public void selectTab(TabEntry tab) {
        boolean reselected = tab.position == this.selectedPosition;
        this.selectedPosition = tab.position;
        for (TabEntry t : this.tabs) {
            t.view.setSelected(t == tab);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(this.selectedListeners)) {
            if (reselected) {
                listener.onTabReselected(tab);
            } else {
                listener.onTabSelected(tab);
            }
        }
    }
}
