// Stand-in for AndroidX AlertController.AlertParams: what an AlertDialogBuilder will show.
package ui;

import android.content.DialogInterface;

/**
 * Unlike AndroidX, whose AlertParams constructor takes a Context, this stub needs none.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence[] items;
    public DialogInterface.OnClickListener choiceListener;
    public int checkedItem = -1;
    public boolean singleChoice;
}
