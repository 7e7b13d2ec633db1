// Stand-in for Glide's entry class: one background loader shared by all requests.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    public static final b_2 INSTANCE = new b_2();
    public final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "thumbnails");
        thread.setDaemon(true);
        return thread;
    });

    /** The request manager for a context. */
    public static m_2 c(Context context) {
        return new m_2(INSTANCE, context);
    }
}
