// Stand-in for Material's BottomSheetDialog: a plain dialog that holds the sheet settings.
package sheet;

import android.app.Dialog;
import android.content.Context;

public class SheetDialog extends Dialog {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean edgeToEdgeEnabled;
    public SheetCallback sheetCallback;

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    /** The dialog that takes window requests: this one. */
    public Dialog getDelegate() {
        return this;
    }

    @Override
    public void show() {
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        super.show();
    }
}
