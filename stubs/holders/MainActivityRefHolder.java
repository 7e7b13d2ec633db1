// Stand-in for Material's TabLayout.OnTabSelectedListener.
package holders;

import tabs.TabEntry;

public interface MainActivityRefHolder {
    void onTabSelected(TabEntry tab);

    void onTabReselected(TabEntry tab);
}
