// Stand-in for Material's TabLayout.OnTabSelectedListener.
package com.google.android.material.tabs;

import tabs.TabEntry;

/**
 * Unlike Material's listener, this one has no onTabUnselected callback.
 */
public interface OnTabSelectedListener {
    void onTabSelected(TabEntry tab);

    void onTabReselected(TabEntry tab);
}
