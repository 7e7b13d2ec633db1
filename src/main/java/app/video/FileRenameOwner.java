/*
 * Carries out one bottom-sheet menu action for the row whose position the shared
 * VideoMenuClickListener holds, reading the video from the adapter's list. Rename and delete open
 * dialogs. The delete dialog's positive button calls back into this object's dialog onClick, which
 * removes the file and its MediaStore row and then reloads the list through MainActivity. Play
 * reuses AdapterClickListener, so the player receives the same extras as a row tap.
 */
package app.video;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;

import app.listeners.DismissDialogListener;
import app.listeners.InputDialogListener;

import app.media.TextHelper;
import com.zaltatec.plus.activities.MainActivity;
import com.zaltatec.plus.activities.VideoFilesActivity;

import java.io.File;

import listeners.AdapterClickListener;
import model.VideoItem;

/**
 * One action of a row's bottom-sheet menu: 0 play, 1 rename, 2 share, 3 delete (its confirm
 * button comes back to this listener), 4 properties, 5 the folder screen of the file's folder.
 * The sheet closes first.
 */
public final class FileRenameOwner implements View.OnClickListener, DialogInterface.OnClickListener {
    public final VideoMenuClickListener menuListener;
    /**
     * The values 0, 1, 2, 3 and 5 select their own switch branches; 4 and any other value show the
     * properties dialog.
     */
    public final int action;

    public FileRenameOwner(VideoMenuClickListener menuListener, int action) {
        this.menuListener = menuListener;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        MainVideoAdapter adapter = this.menuListener.adapter;
        MainActivity activity = adapter.activity;
        // The menu listener's position must still index the adapter's list, or get throws.
        VideoItem video = adapter.videos.get(this.menuListener.position);
        adapter.bottomSheet.dismiss();
        switch (this.action) {
            case 0:
                // Kind 1 is the row-tap kind, so playing from the menu behaves exactly like
                // tapping the row.
                new AdapterClickListener(adapter, this.menuListener.position, 1).onClick(v);
                break;
            case 1:
                EditText input = new EditText(activity);
                input.setText(video.title);
                // The field is pre-filled with the title. The OK listener receives the input and
                // the File at the video's path.
                new AlertDialog.Builder(activity).setTitle("Rename").setView(input)
                        .setPositiveButton("OK", new InputDialogListener(this, input, new File(video.path), 1))
                        .setNegativeButton("Cancel", new DismissDialogListener(2)).show();
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                // The id must parse as a long. The MediaStore content Uri built from it is shared
                // instead of the file path, and the read-grant flag lets the chosen app open it.
                share.putExtra(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(video.id)));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, "Share Video"));
                break;
            case 3:
                new AlertDialog.Builder(activity).setTitle("Delete").setMessage("Delete " + video.name + "?")
                        .setPositiveButton("Delete", this).setNegativeButton("Cancel", new DismissDialogListener(2)).show();
                break;
            case 5:
                // Only the parent folder's name is passed as folderName, not its full path.
                activity.startActivity(new Intent(activity, VideoFilesActivity.class).putExtra("folderName", new File(video.path).getParentFile().getName()));
                break;
            default:
                // Size and duration come from the menu listener, not from the VideoItem's string
                // fields. For example, formatDuration turns 125000 ms into "02:05".
                new AlertDialog.Builder(activity).setTitle("Properties")
                        .setMessage("Name: " + video.name + "\nPath: " + video.path
                                + "\nSize: " + Formatter.formatFileSize(activity, this.menuListener.size)
                                + "\nDuration: " + TextHelper.formatDuration((long) this.menuListener.duration))
                        .setPositiveButton("OK", new DismissDialogListener(2)).show();
                break;
        }
    }

    /** Delete confirmed: the file and its MediaStore row go, and the list reloads. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.menuListener.adapter.activity;
        // The path is looked up again by position when the user confirms, not when the dialog was
        // built.
        String path = this.menuListener.adapter.videos.get(this.menuListener.position).path;
        new File(path).delete();
        // Removes the MediaStore row whose _data column equals the path, so the reload that
        // follows no longer lists the file.
        activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path});
        activity.loadVideos();
    }
}
