// Stand-in for the AndroidX action bar wrapper over the platform ActionBar.
package androidx.appcompat.app;

import android.app.ActionBar;

public final class SupportActionBar {
    public final ActionBar bar;
    public boolean displayHomeAsUpSet;

    public SupportActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public final void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
