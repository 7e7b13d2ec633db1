/*
 * Lists the device's videos from MediaStore in a RecyclerView with swipe refresh, adds a single
 * custom "url" tab to the TabLayout by hand, and offers an options menu for rating, sharing,
 * refreshing, settings and opening a network stream. onCreate builds the views, inserts the tab,
 * registers a MainActivityHolder as tab listener and then either loads videos or requests the
 * fitting permission with code 1. onRequestPermissionsResult answers that request by loading
 * videos or showing a toast. loadVideos builds a fresh MainVideoAdapter on each call.
 */
package com.zaltatec.plus.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zaltatec.plus.R;

import display.WindowConfigurator;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DismissDialogListener;
import app.listeners.InputDialogListener;
import app.listeners.MainActivityHolder;
import app.listeners.UrlPlayDialogListener;

import app.media.TaskHandler;

import model.VideoItem;

import permissions.PermissionHelper;

import tabs.TabEntry;
import tabs.TabEntryView;

import ui.ActivityHost;

import app.video.MainVideoAdapter;

/**
 *     MainActivity to show all files in Recycle view.
 */
public class MainActivity extends ActivityHost {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Replaced by a new instance on every loadVideos call.
     */
    public MainVideoAdapter adapter;
    public TabLayout tabLayout;

   List<String> list_videoPath = new ArrayList<String>();
   List<Long> list_datetaken = new ArrayList<Long>();

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            WindowConfigurator.configure(this.getWindow());
        }
        // Make normal Status bar
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recycler_view);
        swipeRefresh = findViewById(R.id.swipe_refresh_layout);

        tabLayout = findViewById(R.id.tabLayout);

        // The new entry must report tabLayout as its parent, or the check below throws.
        TabEntry newTabUrl = tabLayout.newTab();

        // Use a custom view as the tab
        View customTabViewUrl = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView tabTextUrl = customTabViewUrl.findViewById(R.id.tabText);
        ImageView tabIconUrl = customTabViewUrl.findViewById(R.id.tabIcon);

        tabTextUrl.setText("url");
        tabIconUrl.setImageResource(R.drawable.ic_video);

        // customView is assigned directly, so the tab view is refreshed afterwards to show it.
        newTabUrl.customView = customTabViewUrl;
        TabEntryView tabViewUrl = newTabUrl.view;

        if(tabViewUrl != null) {
            tabViewUrl.refresh();
        }
        ArrayList<TabEntry> tabs = tabLayout.tabs;
        // Captured before the insert, because it decides whether the new tab gets selected below.
        boolean wasEmpty = tabs.isEmpty();

        // The tab is appended: with no tabs yet its index is 0, with two tabs it is 2.
        final int newIndexUrl = tabs.size();

        if (newTabUrl.parent != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        newTabUrl.position = newIndexUrl;
        tabs.add(newIndexUrl, newTabUrl);

        // Now try and update the positions of the tabs
        final int count = tabs.size();
        int newSelectedIndex = -1;
        // Because the tab is appended, the loop starts at count and never runs, so
        // newSelectedIndex stays -1. With one existing tab: index 1, count 2, start 2, no
        // iterations.
        for (int i = newIndexUrl + 1; i < count; i++) {
            if (tabs.get(i).position == tabLayout.selectedPosition) {
                newSelectedIndex = i;
            }
            tabs.get(i).position = i;
        }

        // Make sure we reflect the new 'selected' position
        tabLayout.selectedPosition = newSelectedIndex;

        // The tab view starts unselected and inactive; selection state is set only through
        // selectTab.
        tabViewUrl.setSelected(false);
        tabViewUrl.setActivated(false);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With mode 1 and gravity 0 the tab gets width 0 and weight 1, so the strip shares space
        // evenly; otherwise it wraps its content.
        if (tabLayout.mode == 1 &&
                tabLayout.tabGravity == 0) {
            lp.width = 0;
            lp.weight = 1;
        } else {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        // The view is inserted at the same index as in the tabs list, so strip order and tab
        // positions stay matched.
        tabLayout.tabStrip.addView(tabViewUrl, newIndexUrl, lp);

        // Select the tab if it is the first one
        if (wasEmpty) {
            TabLayout tabParent = newTabUrl.parent;
            if (tabParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tabParent.selectTab(newTabUrl);
        }

        // Listen for tab selection
        MainActivityHolder tabListener = new MainActivityHolder(MainActivity.this);
        // contains relies on equals, so an equal listener already in the list is not added twice.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }




        // Both branches use request code 1, which onRequestPermissionsResult checks before loading
        // videos.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 or higher
            if (PermissionHelper.checkPermission(MainActivity.this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            } else {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
            }
        } else {
            // Android 12 and below
            if (PermissionHelper.checkPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            } else {
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        // Swipe to refresh
        swipeRefresh.setOnRefreshListener(new TaskHandler(14,this));

    }

    //onCreateOptionsMenu() to inflate our menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.folder_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        switch (item.getItemId()) {
            case R.id.rateus:
                // The store link is built from this app's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+
                        getApplicationContext().getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;

            case R.id.share_app:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,"Check this app via\n" +
                        "https://play.google.com/store/apps/details?id="+
                        getApplicationContext().getPackageName());
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent,"Share app via"));
                break;

            case R.id.refresh_folders:
                // Calls loadVideos directly without a permission check, and the toast shows
                // whether or not any rows came back.
                loadVideos();
                Toast.makeText(this, "Refreshed", Toast.LENGTH_SHORT).show();
                break;

            case R.id.action_settings:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                break;
            case R.id.addurl:
                // Ask for a network stream URL
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Enter Network Stream URL");
                EditText urlInput = new EditText(this);
                urlInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                urlInput.setHint("https://example.com/video.mp4");
                FrameLayout container = new FrameLayout(this);
                FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 20 dp: density 2.75 gives a 55 px margin.
                int margin = (int) (getResources().getDisplayMetrics().density * 20);
                inputParams.setMargins(margin, 0, margin, 0);
                urlInput.setLayoutParams(inputParams);
                container.addView(urlInput);
                builder.setView(container);
                builder.setPositiveButton("Open", new UrlPlayDialogListener(this, urlInput));
                builder.setNegativeButton("Cancel", new DismissDialogListener(0));
                builder.show();
                break;

        }
        return true;
    }

    /**
     * Static, so it receives the activity as a parameter; GO passes the text field and the
     * player-type radio group to InputDialogListener.
     */
    public static void showUrlInputDialog(MainActivity mainActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);

        // Inflate custom layout
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_input_url, null);

        EditText editText = dialogView.findViewById(R.id.et_url_input);
        RadioGroup rgPlayerType = dialogView.findViewById(R.id.rg_player_type);
        builder.setView(dialogView)
                .setPositiveButton("GO", new InputDialogListener(mainActivity, editText, rgPlayerType, 0))
                .setNegativeButton("Cancel", new DismissDialogListener(1));

        builder.create().show();



    }

    /**
     * Queries every external video, newest first, and hands the result to a new adapter. Both SDK
     * branches pick the same collection and columns, with DATA holding the file path. A null
     * cursor still leaves an empty list on screen.
     */
    public final void loadVideos() {

        ArrayList<VideoItem> videos = new ArrayList<>();
        Uri collection;
        String[] projection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATA // file path
            };
        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATA // file path
            };
        }

        // Sorting on DATE_ADDED descending puts the most recently added video first.
        String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";

        Cursor cursor = getContentResolver().query(
                collection,
                projection,
                null,
                null,
                sortOrder
        );

        if (cursor != null) {
            // The cursor starts before the first row, so each moveToNext reads one row until it
            // returns false.
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                // Numeric columns are read as text, so a 1 MiB file gives the size "1048576".
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                String duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                String dateAdded = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                // VideoItem takes the path before the date, in a different order from the
                // projection.
                videos.add(new VideoItem(id, title, fileName, size, duration, data, dateAdded));
            }
            cursor.close();
        }

        adapter = new MainVideoAdapter();
        // The list, activity and adapter are set before refreshList is called.
        adapter.videos = videos;
        adapter.activity = this;
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(1));

        adapter.refreshList();

    }

    // Handle the permission results.
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                          String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 ) {

            // grantResults can be empty when the request is interrupted; only index 0 is read,
            // since a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadVideos();
            } else {
                Toast.makeText(this, "Permission is required to access videos", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
