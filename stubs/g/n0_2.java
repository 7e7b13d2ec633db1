// Stand-in for the AndroidX action bar wrapper over the platform ActionBar.
package g;

import android.app.ActionBar;

public final class n0_2 {
    public final ActionBar bar;
    public boolean r;

    public n0_2(ActionBar bar) {
        this.bar = bar;
    }

    public final void E(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
