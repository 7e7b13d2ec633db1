/*
 * Click handler for three settings rows, chosen by kind: 0 asks for confirmation before clearing
 * the cache, 1 opens the privacy policy page and any other kind the terms page in an outside app.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaltatec.plus.activities.SettingActivity;

import ui.AlertDialogBuilder;
import ui.AlertParams;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SettingActivity activity = this.activity;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle("Clear Cache");
                AlertParams params = builder.params;
                params.message = "Are you sure you want to clear the app cache?";
                // Kind 1 of SettingsDialogClickListener takes its default branch, which deletes
                // the internal and external cache directories; the No button gets no listener of
                // its own.
                SettingsDialogClickListener listener = new SettingsDialogClickListener(activity, 1);
                params.positiveButtonText = "Yes";
                params.positiveButtonListener = listener;
                params.negativeButtonText = "No";
                params.negativeButtonListener = null;
                builder.create().show();
                break;
            case 1:
                SettingActivity privacyActivity = this.activity;
                try {
                    // Any exception while starting the view intent, such as no app being able to
                    // open the link, ends in a short toast instead of a crash.
                    privacyActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy.html")));
                } catch (Exception e) {
                    Toast.makeText(privacyActivity, "Cannot open URL", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                SettingActivity termsActivity = this.activity;
                try {
                    // Same handling as the privacy page, with the terms page address.
                    termsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms.html")));
                } catch (Exception e2) {
                    Toast.makeText(termsActivity, "Cannot open URL", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
