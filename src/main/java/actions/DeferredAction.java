package actions;

import android.content.Intent;

import com.zaltatec.plus.activities.AllowAccessActivity;
import com.zaltatec.plus.activities.SplashScreenActivity;

/**
 * A delayed step of a screen. Kind 18: the splash screen opens AllowAccessActivity and finishes.
 */
public final class DeferredAction implements Runnable {
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SplashScreenActivity splash = (SplashScreenActivity) this.target;
        splash.startActivity(new Intent(splash, AllowAccessActivity.class));
        splash.finish();
    }
}
