// Stand-in for Material's TabLayout.Tab.
package tabs;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Unlike Material's Tab, this one holds no text or icon, only a custom view.
 */
public class TabEntry {
    public final TabLayout parent;
    public final TabEntryView view;
    public View customView;
    public int position = -1;

    public TabEntry(TabLayout parent) {
        this.parent = parent;
        this.view = new TabEntryView(parent.getContext(), this);
    }
}
