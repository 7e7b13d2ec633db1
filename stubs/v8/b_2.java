// Stand-in for Play services' cast logger.
package v8;

import android.util.Log;

import java.util.Locale;

/** A tagged logger that formats its messages. */
public final class b_2 {
    public final String a;

    public b_2(String tag) {
        this.a = tag;
    }

    /** Logs e as a warning with the formatted message. */
    public final void a(Exception e, String format, Object... args) {
        Log.w(a, d(format, args), e);
    }

    public final String d(String format, Object... args) {
        return args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }
}
