package dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Choice handler of the "Sort By" dialog (kind 3): puts the chosen order under "sort", in the
 * order of the dialog's labels (name, size, date, length). SortOkListener applies it.
 */
public final class PreferenceChoiceListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;

    public PreferenceChoiceListener(int kind, SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any key other than the first three sorts by duration.
        this.editor.putString("sort", new String[]{"sortName", "sortSize", "sortDate", "sortLength"}[which]);
    }
}
