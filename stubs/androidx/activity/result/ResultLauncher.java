// Stand-in for AndroidX's activity result launcher: starts the contract's intent for its request code.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.ResultContract;

public final class ResultLauncher {
    public final Activity owner;
    public final ResultContract contract;
    public final int requestCode;

    public ResultLauncher(Activity owner, ResultContract contract, int requestCode) {
        this.owner = owner;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public final void launch(Object input) {
        owner.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
