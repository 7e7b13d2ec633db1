/*
 * Reaches VideoFilesActivity the way a user does. It writes three videos in a Movies folder and
 * one elsewhere, opens the main list, taps the newest row's more button and its Folder action,
 * then builds the folder screen from the intent that was started. Tests compare row titles through
 * names, which takes the first field of each Launch.rows line, and read the saved sort choice from
 * the "my pref" preferences.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The folder screen, opened from a row's sheet on the main list: its list, sort, search, refresh, back and row tap. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilesActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    MediaStoreProvider store;
    VideoFilesActivity activity;

    @Before
    public void start() throws Exception {
        // Write values 0, 2 and 1 make a, B and c differ in duration, so longest-first and name
        // order give different lists.
        Videos.write(new File(dir.getRoot(), "Movies/a.mp4"), 0);
        Videos.write(new File(dir.getRoot(), "Movies/B.mp4"), 2);
        Videos.write(new File(dir.getRoot(), "Movies/c.mp4"), 1);
        // elsewhere.mp4 is in the store but outside Movies, so the folder screen lists only the
        // three Movies files, as the search test's count of 3 confirms.
        store = Videos.store(dir.getRoot(), "elsewhere.mp4");
        // The main list's newest row is Movies/B.mp4: its sheet's Folder action opens the folder screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.recyclerView.rows.getChildAt(0).findViewById(R.id.video_menu_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bs_folder).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Built from the started intent, so it receives the folder extras the main screen set.
        activity = Robolectric.buildActivity(VideoFilesActivity.class, intent).setup().get();
    }

    List<String> names() {
        // Keeps the text before the first " | ", e.g. "B | 3.07 kB | 2:00:59" gives "B".
        return Launch.rows(activity.recyclerView).stream().map(row -> row.split(" \\| ")[0]).toList();
    }

    @Test
    public void listsTheFolderInTheSavedOrderAndSortBySavesTheChoice() {
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.folder_title)).getText().toString());
        // Unsaved order: longest first.
        assertEquals(List.of("B", "c", "a"), names());
        shadowOf(activity).clickMenuItem(R.id.sort_by);
        // Item 0 of the sort dialog is the name order, saved as "sortName" once confirmed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Videos.click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("sortName", activity.getSharedPreferences("my pref", 0).getString("sort", ""));
        // Name order here is case-sensitive: "B" comes before "a" and "c".
        assertEquals(List.of("B", "a", "c"), names());
    }

    @Test
    public void searchFiltersByNameIgnoringCase() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.search_video).getActionView();
        // "b.MP" matches "B.mp4" regardless of case, and the title "B" alone holds no ".MP", so
        // the search matches on the file name with its extension.
        search.setQuery("b.MP", false);
        assertEquals(List.of("B"), names());
        // An empty query restores all three rows.
        search.setQuery("", false);
        assertEquals(3, names().size());
    }

    @Test
    public void refreshPullBackAndRowTap() throws Exception {
        // d is written with 3, the largest value, so it lists first.
        store.add(Videos.write(new File(dir.getRoot(), "Movies/d.mp4"), 3));
        // A row with no size and an empty duration still lists.
        ContentValues unknown = new ContentValues();
        // A null size and an empty duration string still load, shown as "0 B" and "00:00".
        unknown.putNull("_size");
        unknown.put("duration", "");
        store.update(null, unknown, "title=?", new String[]{"d"});
        Videos.pull(activity.swipeRefresh);
        assertEquals("d | 0 B | 00:00", Launch.rows(activity.recyclerView).get(0));

        // Row 1 is B, now below d; the intent carries its index and the whole list.
        activity.recyclerView.rows.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("B", play.getParcelableArrayListExtra("videoArrayList", VideoItem.class).get(1).title);

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
        // A new instance from the same intent, since the first one is finishing.
        VideoFilesActivity again = Robolectric.buildActivity(VideoFilesActivity.class, activity.getIntent()).setup().get();
        shadowOf(again).clickMenuItem(R.id.refresh_files);
        // Refresh from the menu restarts the screen: it finishes and starts a new one with the
        // same "folderName".
        assertTrue(again.isFinishing());
        assertEquals("Movies", shadowOf(again).getNextStartedActivity().getStringExtra("folderName"));
    }
}
