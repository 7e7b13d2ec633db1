/*
 * Handles the positive button of two text-input dialogs. Kind 0 takes a URL typed in MainActivity
 * and opens it in either the native VideoPlayerActivity or the WebviewPlayer, depending on which
 * radio button is checked. Any other kind renames a video file on disk to the typed name, keeping
 * its extension, then updates the media store and the list shown by the video adapter. Owner,
 * target and input are cast by kind, so each kind must be built with matching types.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.video.FileRenameOwner;
import app.video.VideoMenuClickListener;

import com.zaltatec.plus.R;
import com.zaltatec.plus.activities.MainActivity;
import com.zaltatec.plus.activities.VideoPlayerActivity;
import com.zaltatec.plus.activities.WebviewPlayer;

import java.io.File;

public final class InputDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final EditText input;

    public InputDialogListener(Object owner, EditText input, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                // Trimmed, so a URL made only of spaces counts as empty and is refused with a
                // toast.
                String url = input.getText().toString().trim();
                
                if (url.isEmpty()) {
                    Toast.makeText(activity, "Please enter a URL", Toast.LENGTH_SHORT).show();
                } else {
                    int selectedId = ((RadioGroup) this.target).getCheckedRadioButtonId();
                    // If no radio button is checked the id is -1, which matches neither branch,
                    // and the dialog closes without opening anything.
                    if (selectedId == R.id.rb_native_player) {
                        Intent intent = new Intent(activity, VideoPlayerActivity.class);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.putExtra("video_title", "Direct URL");
                        intent.putExtra("video_type", "movie");
                        // Both players get the isStreamIntent flag; only the native player also
                        // gets a fixed title and a movie type.
                        intent.putExtra("isStreamIntent", true);
                        activity.startActivity(intent);
                    } else if (selectedId == R.id.rb_webview) {
                        Intent intent = new Intent(activity, WebviewPlayer.class);
                        intent.putExtra("video_url", url);
                        intent.putExtra("isStreamIntent", true);
                        activity.startActivity(intent);
                    }
                }
                break;
            default:
                File file = (File) this.target;
                VideoMenuClickListener menuListener = ((FileRenameOwner) this.owner).menuListener;
                EditText renameInput = this.input;
                
                // Only an empty name is refused; the text is used untrimmed, so leading or
                // trailing spaces end up in the file name.
                if (!TextUtils.isEmpty(renameInput.getText().toString())) {
                    String parentPath = file.getParentFile().getAbsolutePath();
                    String originalName = file.getName();
                    // The old extension is kept: renaming /sdcard/Movies/clip.mp4 to "trip" gives
                    // /sdcard/Movies/trip.mp4. A name without one gets none.
                    int endIndex = originalName.lastIndexOf(".");
                    String extension = endIndex < 0 ? "" : originalName.substring(endIndex);
                    
                    String newPath = parentPath + "/" + renameInput.getText().toString() + extension;
                    File newFile = new File(newPath);
                    
                    // renameTo reports failure through its return value rather than an exception,
                    // which leads to the "Process Failed" toast.
                    if (file.renameTo(newFile)) {
                        // The media store row still keyed by the old path is removed, and the scan
                        // broadcast below registers the new file, so the store keeps no entry for
                        // a path that no longer exists.
                        menuListener.adapter.activity.getApplicationContext().getContentResolver().delete(
                            MediaStore.Files.getContentUri("external"),
                            "_data=?",
                            new String[]{file.getAbsolutePath()}
                        );
                        
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(newFile));
                        menuListener.adapter.activity.getApplicationContext().sendBroadcast(scanIntent);
                        menuListener.adapter.refreshList();
                        
                        Toast.makeText(menuListener.adapter.activity, "Video Renamed", Toast.LENGTH_SHORT).show();
                        // sleep blocks the calling thread for 200 ms; then recreate() rebuilds the
                        // activity, which shows the list anew.
                        SystemClock.sleep(200L);
                        menuListener.adapter.activity.recreate();
                    } else {
                        Toast.makeText(menuListener.adapter.activity, "Process Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(menuListener.adapter.activity, "Can't rename empty file", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
