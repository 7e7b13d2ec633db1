// Stand-in for Play services' cast logger.
package com.google.android.gms.cast.internal;

import android.util.Log;

import java.util.Locale;

/** A tagged logger that formats its messages. */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs e as a warning with the formatted message. */
    public final void warn(Exception e, String format, Object... args) {
        Log.w(tag, format(format, args), e);
    }

    public final String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }
}
