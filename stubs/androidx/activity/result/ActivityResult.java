// Stand-in for AndroidX's activity result: z = result code, A = returned intent.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int z;
    public final Intent A;

    public ActivityResult(int resultCode, Intent data) {
        this.z = resultCode;
        this.A = data;
    }
}
