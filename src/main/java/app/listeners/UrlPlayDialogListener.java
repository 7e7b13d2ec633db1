/*
 * Opens a typed URL in VideoPlayerActivity from a MainActivity dialog. The text is trimmed and
 * sent as the data of a VIEW intent, without the title, type or stream extras that
 * InputDialogListener adds.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltatec.plus.activities.MainActivity;
import com.zaltatec.plus.activities.VideoPlayerActivity;

public final class UrlPlayDialogListener implements DialogInterface.OnClickListener {
    
    public final MainActivity activity;
    public final EditText urlField;

    public UrlPlayDialogListener(MainActivity activity, EditText urlField) {
        this.activity = activity;
        this.urlField = urlField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        
        String url = urlField.getText().toString().trim();
        // Only emptiness is checked; Uri.parse accepts any other text, so a malformed address
        // reaches the player as is.
        if (!url.isEmpty()) {
            Intent intent = new Intent(mainActivity, VideoPlayerActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            mainActivity.startActivity(intent);
        } else {
            Toast.makeText(mainActivity, "Please enter a valid URL", Toast.LENGTH_SHORT).show();
        }
    }
}
