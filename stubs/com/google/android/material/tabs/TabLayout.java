// Stand-in for Material's TabLayout: a strip of tab views; selecting a tab tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import holders.MainActivityRefHolder;

import java.util.ArrayList;

import tabs.TabEntry;

public class TabLayout extends HorizontalScrollView {
    public final ArrayList<TabEntry> A = new ArrayList<>();
    public final ArrayList<MainActivityRefHolder> m0 = new ArrayList<>();
    public final LinearLayout C;
    /** Selected position, -1 for none. */
    public int z = -1;
    /** Tab mode (1 fixed) and gravity (0 fill). */
    public int d0_3 = 1;
    public int a0 = 0;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.C = new LinearLayout(context);
        addView(this.C);
    }

    /** A new tab of this layout, not yet added. */
    public TabEntry e() {
        return new TabEntry(this);
    }

    /** Selects the tab; a tap on the selected tab reselects it. */
    public void g(TabEntry tab) {
        boolean reselected = tab.position == this.z;
        this.z = tab.position;
        for (TabEntry t : this.A) {
            t.view.setSelected(t == tab);
        }
        for (MainActivityRefHolder listener : new ArrayList<>(this.m0)) {
            if (reselected) {
                listener.onTabReselected(tab);
            } else {
                listener.onTabSelected(tab);
            }
        }
    }
}
