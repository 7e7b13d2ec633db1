/*
 * Shows the splash layout and posts DeferredAction(18, this) to run 3000 ms later through a
 * Handler on the main thread's looper.
 */
package com.zaltatec.plus.activities;

import actions.DeferredAction;

import android.os.Bundle;
import android.os.Handler;

import com.zaltatec.plus.R;

import ui.ActivityHost;

public class SplashScreenActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Handler splashHandler = new Handler();

        splashHandler.postDelayed(new DeferredAction(18, SplashScreenActivity.this), 3000);


    }
}
