// Stand-in for the AndroidX activity base class: a platform Activity with the result registry,
// request counter, action bar and back dispatcher that the app's activities use.
package ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ResultRegistry;

import androidx.appcompat.app.SupportActionBar;

import java.util.concurrent.atomic.AtomicInteger;

public class ActivityHost extends Activity {
    public final ResultRegistry activityResultRegistry = new ResultRegistry();
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();
    public SupportActionBar actionBar;

    /** The action bar of the window, or null when the theme has none. */
    public SupportActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new SupportActionBar(getActionBar());
        }
        return actionBar;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        activityResultRegistry.dispatch(requestCode, resultCode, data);
    }
}
