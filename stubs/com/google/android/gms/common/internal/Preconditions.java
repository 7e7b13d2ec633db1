// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

/** Precondition checks. */
public final class Preconditions {
    /** Throws IllegalStateException with message unless called on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
