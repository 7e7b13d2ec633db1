// Stand-in for AndroidX's activity result contracts; kind 2 starts the given Intent for a result.
package androidx.fragment.app;

import android.content.Intent;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public final Intent createIntent(Object input) {
        return (Intent) input;
    }
}
