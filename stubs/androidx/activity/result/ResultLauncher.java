// Stand-in for AndroidX's activity result launcher: starts the contract's intent for its request code.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.c0_2;

public final class ResultLauncher {
    public final Activity owner;
    public final c0_2 contract;
    public final int requestCode;

    public ResultLauncher(Activity owner, c0_2 contract, int requestCode) {
        this.owner = owner;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public final void launch(Object input) {
        owner.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
