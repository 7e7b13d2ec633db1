// Stand-in for Glide's entry class: one background loader shared by all requests.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    public static final Glide INSTANCE = new Glide();
    public final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "thumbnails");
        thread.setDaemon(true);
        return thread;
    });

    /** The request manager for a context. */
    public static RequestManager with(Context context) {
        return new RequestManager(INSTANCE, context);
    }
}
