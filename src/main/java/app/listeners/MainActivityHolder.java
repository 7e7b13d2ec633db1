package app.listeners;

import com.zaltatec.plus.activities.MainActivity;

import holders.MainActivityRefHolder;

import tabs.TabEntry;

/**
 * Wraps a MainActivity reference for code that takes a MainActivityRefHolder.
 */
public final class MainActivityHolder implements MainActivityRefHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /** Selecting the "url" tab opens the URL dialog. */
    @Override
    public final void onTabSelected(TabEntry tab) {
        MainActivity.showUrlInputDialog(this.activity);
    }

    /** The only tab is selected from the start, so a tap on it reselects it. */
    @Override
    public final void onTabReselected(TabEntry tab) {
        MainActivity.showUrlInputDialog(this.activity);
    }
}
