/*
 * Lists the videos whose file path contains a folder name passed in the launching intent, ordered
 * by a saved sort preference, and filters that list live as the user types in a search box.
 * onCreate sets up the window and views, stores the folder name in the shared preferences file "my
 * pref", then calls loadVideos, which queries MediaStore and installs a new adapter. The activity
 * keeps the full result in videoList, while the static videoAdapter holds a separate copy that
 * onQueryTextChange rewrites, so searches narrow the shown list without losing the full set.
 */
package com.zaltatec.plus.activities;

import app.listeners.ButtonClickListener;
import app.media.TaskHandler;

import dialogs.PreferenceChoiceListener;
import dialogs.SortOkListener;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ui.AlertParams;
import ui.AlertDialogBuilder;
import ui.ActivityHost;

import display.WindowConfigurator;

import java.util.ArrayList;

import app.video.VideoFilesAdapter;

import model.VideoItem;

public class VideoFilesActivity extends ActivityHost implements SearchView.OnQueryTextListener {
    /**
     * Static, so it outlives this instance; each loadVideos call replaces it, and
     * onQueryTextChange edits its list in place.
     */
    public static VideoFilesAdapter videoAdapter;
    public String folderName;
    /**
     * The full, unfiltered query result; search always filters from this list, never from the
     * adapter's list.
     */
    public ArrayList videoList = new ArrayList();
    public RecyclerView recyclerView;
    public String sortOrder;
    public SwipeRefreshLayout swipeRefresh;

    public final void loadVideos() {
        // The stored sort key becomes a SQL ORDER BY clause. Any key other than the three named
        // ones, including the default used when none is saved, falls through to ordering by
        // duration, longest first.
        String sortKey = getSharedPreferences("my pref", MODE_PRIVATE).getString("sort", "abcd");
        ArrayList videos = new ArrayList();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        if (sortKey.equals("sortName")) {
            this.sortOrder = "_display_name ASC";
        } else if (sortKey.equals("sortSize")) {
            this.sortOrder = "_size DESC";
        } else if (sortKey.equals("sortDate")) {
            this.sortOrder = "date_added DESC";
        } else {
            this.sortOrder = "duration DESC";
        }
        // The selection "_data like?" with "%name%" matches any path containing the folder name
        // anywhere, so "Cam" also matches files under "Camera". A null projection returns all
        // columns.
        Cursor cursor = getContentResolver().query(uri, null, "_data like?", new String[]{"%" + this.folderName + "%"}, this.sortOrder);
        // On a fresh cursor, moveToNext moves to the first row; an empty result skips the loop and
        // leaves the list empty.
        if (cursor != null && cursor.moveToNext()) {
            do {
                // Every column is read as a string, including size, duration and date.
                videos.add(new VideoItem(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("_display_name")), cursor.getString(cursor.getColumnIndex("_size")), cursor.getString(cursor.getColumnIndex("duration")), cursor.getString(cursor.getColumnIndex("_data")), cursor.getString(cursor.getColumnIndex("date_added"))));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        this.videoList = videos;
        // The adapter gets its own copy, so clearing it during a search leaves videoList intact.
        videoAdapter = new VideoFilesAdapter(new ArrayList(videos), this);
        this.recyclerView.setAdapter(videoAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        videoAdapter.refreshList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Android R (API 30) and later go through WindowConfigurator; older versions fall back to
        // the stable-layout system UI flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowConfigurator.configure(getWindow());
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        getWindow().setStatusBarColor(getResources().getColor(com.zaltatec.plus.R.color.bg_dark));
        setContentView(com.zaltatec.plus.R.layout.activity_video_files);
        this.folderName = getIntent().getStringExtra("folderName");
        ((TextView) findViewById(com.zaltatec.plus.R.id.folder_title)).setText(this.folderName);
        findViewById(com.zaltatec.plus.R.id.back_btn).setOnClickListener(new ButtonClickListener(8, this));
        this.recyclerView = findViewById(com.zaltatec.plus.R.id.videos_rv);
        this.swipeRefresh = findViewById(com.zaltatec.plus.R.id.swipe_refresh_videos);
        SharedPreferences.Editor editor = getSharedPreferences("my pref", MODE_PRIVATE).edit();
        editor.putString("playlistFOlderName", this.folderName);
        editor.apply();
        // This must run after recyclerView is assigned above, since loadVideos sets its adapter
        // and layout manager.
        loadVideos();
        this.swipeRefresh.setOnRefreshListener(new TaskHandler(15, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.zaltatec.plus.R.menu.video_menu, menu);
        ((SearchView) menu.findItem(com.zaltatec.plus.R.id.search_video).getActionView()).setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        SharedPreferences.Editor editor = getSharedPreferences("my pref", MODE_PRIVATE).edit();
        int itemId = menuItem.getItemId();
        // The refresh item restarts the activity with the same intent, which reruns onCreate and
        // the query. The sort item opens a single-choice dialog. Other items only reach the
        // superclass.
        if (itemId != com.zaltatec.plus.R.id.refresh_files) {
            if (itemId == com.zaltatec.plus.R.id.sort_by) {
                AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                dialogBuilder.setTitle("Sort By");
                SortOkListener okListener = new SortOkListener(this, editor);
                AlertParams dialogParams = dialogBuilder.params;
                dialogParams.positiveButtonText = "OK";
                dialogParams.positiveButtonListener = okListener;
                // Both dialog listeners receive the same editor for the preferences file that
                // loadVideos reads the sort key from.
                PreferenceChoiceListener choiceListener = new PreferenceChoiceListener(3, editor);
                dialogParams.items = new String[]{"Name (A to Z)", "Size (Big to Small)", "Date (New to Old)", "Length (Long to Short)"};
                dialogParams.choiceListener = choiceListener;
                // -1 opens the dialog with no option preselected, whatever sort is currently
                // saved.
                dialogParams.checkedItem = -1;
                dialogParams.singleChoice = true;
                dialogBuilder.create().show();
            }
        } else {
            finish();
            startActivity(getIntent());
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Matching is a case-insensitive substring test on each item's name; an empty query
        // matches every item and restores the full list.
        String query = newText.toLowerCase();
        ArrayList matches = new ArrayList();
        for (Object item : this.videoList) {
            VideoItem videoItem = (VideoItem) item;
            if (videoItem.name.toLowerCase().contains(query)) {
                matches.add(videoItem);
            }
        }
        // The adapter's existing list is cleared and refilled in place rather than the adapter
        // being replaced.
        ArrayList adapterList = videoAdapter.videos;
        adapterList.clear();
        adapterList.addAll(matches);
        videoAdapter.refreshList();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens on each text change.
        return false;
    }
}
