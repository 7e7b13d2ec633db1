package dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zaltatec.plus.activities.VideoFilesActivity;

/**
 * OK of the "Sort By" dialog: saves the chosen order and reloads the folder list with it.
 */
public final class SortOkListener implements DialogInterface.OnClickListener {
    public final VideoFilesActivity activity;
    public final SharedPreferences.Editor editor;

    public SortOkListener(VideoFilesActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.editor.apply();
        this.activity.loadVideos();
    }
}
