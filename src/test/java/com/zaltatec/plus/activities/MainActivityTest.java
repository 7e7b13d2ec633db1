/*
 * Exercises MainActivity over a temporary folder holding old.mp4 and new.mp4, registered in the
 * media store provider, with READ_MEDIA_VIDEO granted before the activity is built. Tests act
 * through options menu items, dialog buttons via Videos.click, and each row's bottom-sheet actions
 * via menu. They read results from started intents, toasts, files on disk and the rows as
 * Launch.rows prints them. Rows are newest first, so in the starting list row 0 is new.mp4 and row
 * 1 is old.mp4.
 */
package com.zaltatec.plus.activities;

import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.zaltatec.plus.R;

import java.io.File;
import java.util.List;

import mediastore.MediaStoreProvider;
import model.VideoItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main list, its menu, the url tab, a row tap and the row menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Kept so tests can add, update or delete store entries and then reload the screen.
     */
    MediaStoreProvider store;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void start() throws Exception {
        // Creates the two files under the temp folder and returns the provider that lists them.
        store = Videos.store(dir.getRoot(), "old.mp4", "new.mp4");
        // The grant has to come before setup, or the activity asks for permission instead of
        // listing, as withoutAccessAsksAndADenialToasts shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    Intent next() {
        // Takes the next started intent off the queue; it returns null once none is left, which
        // later asserts use to prove nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the row's bottom-sheet menu and taps one of its actions. */
    void menu(int row, int action) {
        // Row views come from recyclerView.rows, indexed in display order.
        main.recyclerView.rows.getChildAt(row).findViewById(R.id.video_menu_more).performClick();
        // The sheet is the latest dialog shown, so this has to follow the tap directly.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    /**
     * Fills a field of the latest alert dialog by id, before its button is pressed.
     */
    static void type(int id, String text) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).setText(text);
    }

    @Test
    public void listsNewestFirstAndReloadsOnPullAndRefresh() throws Exception {
        // Across these tests a larger last argument to Videos.write gives a larger size and
        // duration and a higher place in the list: 0 gives 1.02 kB and 00:59, 1 gives 2.05 kB and
        // 1:00:59, and 2 gives 3.07 kB and 2:00:59.
        store.add(Videos.write(new File(dir.getRoot(), "newest.mp4"), 2));
        // Pull-to-refresh reloads from the provider, and refreshing has to be false again
        // afterwards.
        Videos.pull(main.swipeRefresh);
        assertEquals("newest | 3.07 kB | 2:00:59", Launch.rows(main.recyclerView).get(0));
        assertFalse(main.swipeRefresh.refreshing);

        // Deleting through the provider, not the file, shows that the list follows the store:
        // three rows minus old leaves two after the refresh.
        store.delete(null, "title=?", new String[]{"old"});
        shadowOf(main).clickMenuItem(R.id.refresh_folders);
        assertEquals(2, main.recyclerView.rows.getChildCount());
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAccessAsksAndADenialToasts() {
        // Revokes the grant made in start, so this new activity has to ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_MEDIA_VIDEO);
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(READ_MEDIA_VIDEO, request.requestedPermissions[0]);
        assertEquals(1, request.requestCode);
        // -1 is PERMISSION_DENIED; the list stays empty and a toast explains why.
        denied.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{-1});
        assertEquals("Permission is required to access videos", ShadowToast.getTextOfLatestToast());
        assertEquals(0, denied.recyclerView.rows.getChildCount());
    }

    @Test
    public void menuRatesSharesOpensSettingsAndPlaysAUrl() {
        // Each menu item starts one intent, and next() takes them in order, so each check comes
        // right after its click.
        shadowOf(main).clickMenuItem(R.id.rateus);
        assertEquals("https://play.google.com/store/apps/details?id=com.zaltatec.plus", next().getDataString());
        shadowOf(main).clickMenuItem(R.id.share_app);
        // The started intent carries the share intent inside EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zaltatec.plus"));
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.addurl);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Enter Network Stream URL", dialog.getTitle());
        // The dialog's view is a FrameLayout whose first child is the url field.
        EditText url = (EditText) ((FrameLayout) dialog.getView()).getChildAt(0);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, url.getInputType());
        // Surrounding spaces are trimmed before the url reaches the player intent.
        url.setText("  http://host/v.mp4 ");
        Videos.click(BUTTON_POSITIVE);
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("http://host/v.mp4", play.getDataString());

        shadowOf(main).clickMenuItem(R.id.addurl);
        // A fresh dialog with an empty field: pressing OK toasts and starts nothing.
        Videos.click(BUTTON_POSITIVE);
        assertEquals("Please enter a valid URL", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        shadowOf(main).clickMenuItem(R.id.addurl);
        // The negative button dismisses the dialog.
        assertFalse(Videos.click(BUTTON_NEGATIVE).isShowing());
    }

    @Test
    public void urlTabOpensTheNativeOrTheWebPlayer() {
        // The first tab is the url tab; tapping it opens a dialog with a url field and a player
        // choice.
        View tab = main.tabLayout.tabs.get(0).view;
        assertEquals("url", Launch.texts(tab));
        tab.performClick();
        type(R.id.et_url_input, " http://host/live.m3u8 ");
        Videos.click(BUTTON_POSITIVE);
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://host/live.m3u8", play.getDataString());
        // A typed stream gets the fixed title "Direct URL", the type "movie" and the
        // isStreamIntent flag.
        assertEquals("Direct URL movie", play.getStringExtra("video_title") + " " + play.getStringExtra("video_type"));
        assertTrue(play.getBooleanExtra("isStreamIntent", false));

        // Choosing the web view option sends the url to WebviewPlayer as a "video_url" extra
        // instead of as intent data.
        tab.performClick();
        ((RadioGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rg_player_type)).check(R.id.rb_webview);
        type(R.id.et_url_input, "http://host/page");
        Videos.click(BUTTON_POSITIVE);
        Intent web = next();
        assertEquals(WebviewPlayer.class.getName(), web.getComponent().getClassName());
        assertEquals("http://host/page", web.getStringExtra("video_url"));

        tab.performClick();
        // An empty field toasts and starts nothing; the text differs from the menu dialog's
        // "Please enter a valid URL".
        Videos.click(BUTTON_POSITIVE);
        assertEquals("Please enter a URL", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void rowTapAndMenuPlayOpenThePlayerWithTheList() {
        String path = new File(dir.getRoot(), "old.mp4").getPath();
        // Tapping the row and the sheet's Play action each start the player, so the loop checks
        // the two intents the same way.
        main.recyclerView.rows.getChildAt(1).performClick();
        menu(1, R.id.bs_play);
        for (Intent play : new Intent[]{next(), next()}) {
            assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(Uri.fromFile(new File(path)), play.getData());
            // For a local file, the "episode_id" extra carries the file path.
            assertEquals("old local_video " + path, play.getStringExtra("video_title") + " " + play.getStringExtra("video_type") + " " + play.getStringExtra("episode_id"));
            // "position" is the row index and the whole list goes along, so entry 1 of the list is
            // the tapped video.
            assertEquals(1, play.getIntExtra("position", -1));
            assertEquals(path, play.getParcelableArrayListExtra("videoArrayList", VideoItem.class).get(1).path);
        }
    }

    @Test
    public void renameKeepsTheExtensionAndTheFolderAndTheRebuiltListShowsIt() {
        // The rename field starts with the title without its extension; after OK the file gets
        // ".mp4" back in the same folder.
        menu(1, R.id.bs_rename);
        EditText name = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("old", name.getText().toString());
        name.setText("trip");
        Videos.click(BUTTON_POSITIVE);
        assertEquals("Video Renamed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir.getRoot(), "trip.mp4").exists());
        assertFalse(new File(dir.getRoot(), "old.mp4").exists());
        // The list is rebuilt after the rename, and row 1 now shows the new title.
        assertTrue(Launch.rows(controller.get().recyclerView).get(1).startsWith("trip | "));

        // A name without an extension, in a folder whose name has a dot, stays in that folder.
        File clip = new File(dir.getRoot(), "My.Clips/clip");
        clip.getParentFile().mkdirs();
        // The file is moved on disk and its store entry's _data updated to match, then the list is
        // pulled, so row 0, still the newest, points at My.Clips/clip.
        new File(dir.getRoot(), "new.mp4").renameTo(clip);
        ContentValues moved = new ContentValues();
        moved.put("_data", clip.getPath());
        store.update(null, moved, "title=?", new String[]{"new"});
        Videos.pull(main.swipeRefresh);
        menu(0, R.id.bs_rename);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("trip");
        Videos.click(BUTTON_POSITIVE);
        // The renamed file keeps no extension, like the old name, and stays inside My.Clips.
        assertTrue(new File(dir.getRoot(), "My.Clips/trip").exists());
    }

    @Test
    public void renameRefusesAnEmptyNameAndReportsAFailure() {
        // An empty name is refused with a toast before any file is touched.
        menu(0, R.id.bs_rename);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("");
        Videos.click(BUTTON_POSITIVE);
        assertEquals("Can't rename empty file", ShadowToast.getTextOfLatestToast());

        menu(0, R.id.bs_rename);
        // Deleting the file while the dialog is open makes the rename fail, which is reported as
        // "Process Failed".
        new File(dir.getRoot(), "new.mp4").delete();
        Videos.click(BUTTON_POSITIVE);
        assertEquals("Process Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDeleteAndProperties() {
        menu(0, R.id.bs_share);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is the media store content uri built from the row's id, not a file
        // uri.
        assertEquals("content://media/external/video/media/" + main.adapter.videos.get(0).id, share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());

        menu(0, R.id.bs_properties);
        File file = new File(dir.getRoot(), "new.mp4");
        // Name, path, size and duration of new.mp4 come as one multi-line message.
        assertEquals("Name: new.mp4\nPath: " + file + "\nSize: 2.05 kB\nDuration: 1:00:59", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        menu(0, R.id.bs_delete);
        // Confirming removes the file and its row, leaving only old.
        Videos.click(BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals(List.of("old | 1.02 kB | 00:59"), Launch.rows(main.recyclerView));
    }
}
