package app.listeners;

import com.zaltatec.plus.activities.MainActivity;

import holders.MainActivityRefHolder;

/**
 * Wraps a MainActivity reference for code that takes a MainActivityRefHolder.
 */
public final class MainActivityHolder implements MainActivityRefHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
