// Stand-in for AndroidX AlertDialog.Builder, over the platform AlertDialog.Builder.
package ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * create() builds a platform android.app.AlertDialog here, whereas the AndroidX builder returns an
 * AppCompat AlertDialog.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public AlertDialog create() {
        AlertParams p = this.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context).setTitle(p.title).setMessage(p.message);
        if (p.positiveButtonText != null) {
            builder.setPositiveButton(p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            builder.setNegativeButton(p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.singleChoice) {
            builder.setSingleChoiceItems(p.items, p.checkedItem, p.choiceListener);
        }
        return builder.create();
    }
}
