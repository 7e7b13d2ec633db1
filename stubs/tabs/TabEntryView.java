// Stand-in for Material's TabLayout.TabView: shows the tab's custom view; a tap selects the tab.
package tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class TabEntryView extends LinearLayout implements View.OnClickListener {
    public final TabEntry tab;

    public TabEntryView(Context context, TabEntry tab) {
        super(context);
        this.tab = tab;
        setOnClickListener(this);
    }

    /** Shows the tab's custom view. */
    public void refresh() {
        removeAllViews();
        View custom = this.tab.customView;
        if (custom != null) {
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            addView(custom);
        }
    }

    @Override
    public void onClick(View v) {
        this.tab.parent.selectTab(this.tab);
    }
}
