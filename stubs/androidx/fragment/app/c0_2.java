// Stand-in for AndroidX's activity result contracts; kind 2 starts the given Intent for a result.
package androidx.fragment.app;

import android.content.Intent;

public final class c0_2 {
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Object input) {
        return (Intent) input;
    }
}
