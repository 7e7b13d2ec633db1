package app.listeners;

import com.google.android.material.tabs.OnTabSelectedListener;
import com.zaltatec.plus.activities.MainActivity;

import tabs.TabEntry;

/**
 * The "url" tab's selection listener: it opens MainActivity's URL dialog.
 */
public final class MainActivityHolder implements OnTabSelectedListener {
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
