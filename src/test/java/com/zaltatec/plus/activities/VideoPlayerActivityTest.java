/*
 * Drives VideoPlayerActivity under Robolectric through its intents, lifecycle and main looper,
 * then checks what it plays and where it stores the playback position. Local files arrive as a
 * one-item VideoItem list and are saved in the "VideoPlayerPrefs" preferences. Streams arrive as a
 * VIEW intent carrying ids, and they are saved as rows of the "progress" table. Those rows are
 * written asynchronously, so the tests poll for them. Helpers fake the media duration through
 * ShadowMediaMetadataRetriever and advance the looper clock so playback moves on. Positions are
 * compared within 100 ms because they follow that clock.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.zaltatec.plus.R;

import dc.CallbackDispatcher;

import g1.ProgressRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import model.VideoItem;

import oc.SaveProgressTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import storage.ProgressDbHelper;

import androidx.media3.datasource.HttpDataSourceFactory;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Application context shared by the helpers for intents, preferences and the database helper.
     */
    final Context APP = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume; the controller is returned so a
     * test can drive pause, stop and destroy later.
     */
    static ActivityController<VideoPlayerActivity> start(Intent intent) {
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    /**
     * A duration of 0 or less registers no metadata, so the file has no known length. The path
     * doubles as the preference key the activity saves under, since the tests read it back with
     * prefs(path).
     */
    Intent local(String path, long durationMs) {
        if (durationMs > 0) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        }
        ArrayList<VideoItem> list = new ArrayList<>();
        // The title "Clip" is what titleView must show in the first test.
        list.add(new VideoItem("1", "Clip", "clip.mp4", "10", "" + durationMs, path, "0"));
        return new Intent(APP, VideoPlayerActivity.class).putParcelableArrayListExtra("videoArrayList", list).putExtra("position", 0);
    }

    /**
     * Moves the main looper clock forward and runs whatever falls due. The player position
     * advances with it, so idle(4000) after resuming at 15000 gives 19000.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls for work that finishes on other threads and posts back. It runs up to 500 rounds of a
     * 10 ms sleep and a main-looper drain, about 5 s, then fails the test if the condition still
     * does not hold.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * -1 is the default when nothing is stored under the key, which the tests read as "not saved".
     */
    long prefs(String key) {
        return APP.getSharedPreferences("VideoPlayerPrefs", Context.MODE_PRIVATE).getLong(key, -1);
    }

    @Test
    public void localVideoResumesFromItsSavedPositionAndSavesOnPause() {
        // 15000 ms is seeded under the file path before launch, and the activity should resume
        // from it.
        APP.getSharedPreferences("VideoPlayerPrefs", Context.MODE_PRIVATE).edit().putLong("/sdcard/a.mp4", 15000).apply();
        ActivityController<VideoPlayerActivity> controller = start(local("/sdcard/a.mp4", 60000));
        VideoPlayerActivity activity = controller.get();

        assertEquals("Clip", activity.titleView.getText().toString());
        assertTrue(activity.player.isPlaying());
        assertEquals(R.drawable.media3_icon_pause, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals(15000, activity.player.getCurrentPosition(), 100);
        assertEquals(0, ShadowToast.shownToastCount());
        idle(4000);
        controller.pause();
        // The 15000 seeded plus the 4000 ms idled gives the 19000 that pause saves.
        assertEquals(19000, prefs("/sdcard/a.mp4"), 100);
    }

    @Test
    public void noSourceFinishesAndAnUnreadableFileShowsThePlayerError() {
        // With neither data nor a video list there is no source, so the activity finishes during
        // setup.
        VideoPlayerActivity none = start(new Intent(APP, VideoPlayerActivity.class)).get();
        assertTrue(none.isFinishing());

        Uri bad = Uri.parse("content://media/external/video/9");
        // Any metadata read of this URI throws, so the file counts as unreadable.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(APP, bad), new IllegalArgumentException("bad"));
        VideoPlayerActivity activity = start(new Intent(Intent.ACTION_VIEW, bad, APP, VideoPlayerActivity.class)
                .putExtra("hasActiveSubscription", true)).get();
        // The latest toast must be the activity's exact player-error message, and the activity is
        // left open rather than finished.
        assertEquals("حدث خطأ أثناء تشغيل الفيديو، حاول استخدام سيرفر آخر.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savesOnlyAPositiveTimeOfAKnownLengthUnderEpisodeIdElseTheUri() {
        // A duration of 0 registers no metadata, so the length is unknown and pausing after 3 s
        // stores nothing.
        ActivityController<VideoPlayerActivity> unknown = start(local("/sdcard/b.mp4", 0));
        idle(3000);
        unknown.pause();
        assertEquals(-1, prefs("/sdcard/b.mp4"));
        ActivityController<VideoPlayerActivity> atStart = start(local("/sdcard/c.mp4", 60000));
        // Playback is paused and the position moved to 0, so there is no positive time to save.
        atStart.get().player.setPlayWhenReady(false);
        atStart.get().player.seekTo(5, 0);
        atStart.pause();
        assertEquals(-1, prefs("/sdcard/c.mp4"));
        // With is_download and an episode_id, the key becomes the episode id instead of the path,
        // so the 2000 ms idled is found under "ep-9".
        ActivityController<VideoPlayerActivity> download = start(local("/sdcard/d.mp4", 60000)
                .putExtra("is_download", true).putExtra("episode_id", "ep-9"));
        idle(2000);
        download.pause().stop().destroy();
        assertEquals(2000, prefs("ep-9"), 100);
    }

    /**
     * Streams get a 600000 ms length, the VIEW data URL as their source, and ids plus season "2"
     * for the progress row.
     */
    Intent stream(String url, String type) {
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url), APP, VideoPlayerActivity.class).putExtra("video_type", type)
                .putExtra("episode_id", "e1").putExtra("video_id", "v1").putExtra("season_id", "2")
                .putExtra("hasActiveSubscription", true);
    }

    /**
     * Reads the position from the first progress row matching a raw SQL selection, or -1 if there
     * is none; the cursor closes through try-with-resources.
     */
    long saved(String selection) {
        try (Cursor c = new ProgressDbHelper(APP).getReadableDatabase()
                .query("progress", new String[]{"position"}, selection, null, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void streamResumesFromTheDatabaseWithHeadersSkipsScenesAndSavesOnPause() throws Exception {
        // Two saves for the same episode; the resume must come from the later one, 30000, not
        // 1000.
        new SaveProgressTask(new ProgressRepository(APP), "series", "e1", "v1", 2, 1000, 600000).run();
        new SaveProgressTask(new ProgressRepository(APP), "series", "e1", "v1", 2, 30000, 600000).run();
        Bundle headers = new Bundle();
        headers.putString("Referer", "https://example.com/");
        ActivityController<VideoPlayerActivity> controller = start(stream("https://cdn.example.com/s/e1.m3u8", "series")
                .putExtra("video_headers", headers)
                .putExtra("restricted_scenes_json", "[{\"start_time\":40000,\"end_time\":50000}]")
                .putExtra("episodes_list", "[{\"id\":1,\"season\":\"Season 2\",\"episode\":3},{\"id\":2,\"season\":\"1\",\"episode\":10}]"));
        VideoPlayerActivity activity = controller.get();
        // The player may be null or not yet playing right after setup, so the test polls.
        waitFor(() -> activity.player != null && activity.player.isPlaying());

        assertEquals(30000, activity.player.getCurrentPosition(), 100);
        // The .m3u8 ending picks the hls source.
        assertEquals("hls", activity.player.mediaSources.get(0).type);
        // The request headers reach the HTTP data source factory, which is read through the
        // dispatcher's uri field.
        HttpDataSourceFactory http = (HttpDataSourceFactory) ((CallbackDispatcher) activity.player.mediaSources.get(0).dataSourceFactory).uri;
        assertEquals("https://example.com/", http.headers.get("Referer"));
        // For a stream the cast button is shown, while a local file hides it.
        assertEquals(View.VISIBLE, activity.mediaRouteButton.getVisibility());
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // The first entry must have season 1, although "Season 2" comes first in the episodes
        // JSON.
        assertEquals(1, activity.episodes.get(0).season);

        // 39600 plus the 1000 ms idled would land at 40600, inside the 40000 to 50000 scene, so
        // the player must have jumped to the scene's end.
        activity.player.seekTo(5, 39600);
        idle(1000);
        assertTrue(activity.player.getCurrentPosition() >= 50000);
        controller.pause();
        // The save completes asynchronously, so the row is polled until it holds at least the
        // post-skip 50000.
        waitFor(() -> saved("episode_id = 'e1'") >= 50000);
    }

    @Test
    public void aMovieResumesByVideoIdNotBySeriesRows() throws Exception {
        ProgressRepository repository = new ProgressRepository(APP);
        // A series row and a movie row share video_id v1. The movie save stores episode_id as NULL
        // even though "e1" is passed.
        new SaveProgressTask(repository, "series", "e1", "v1", 2, 40000, 600000).run();
        new SaveProgressTask(repository, "movie", "e1", "v1", -1, 50000, 600000).run();
        assertEquals(50000, saved("video_id = 'v1' AND episode_id IS NULL"));
        // stream() also sends episode_id e1, yet the movie resumes at 50000 from its own row, not
        // at 40000 from the series row.
        VideoPlayerActivity movie = start(stream("https://cdn.example.com/v1.mp4", "movie")).get();
        waitFor(() -> movie.player != null && movie.player.isPlaying());
        assertEquals(50000, movie.player.getCurrentPosition(), 100);
    }

    @Test
    public void sourceTypeFollowsTheUrl() {
        VideoPlayerActivity activity = start(local("/sdcard/a.mp4", 60000)).get();
        // Upper case and a query string still give hls, while .mpd counts as dash only at the very
        // end of the URL.
        String[][] cases = {{"https://h/a.M3U8?t=1", "hls"}, {"https://h/a.mpd", "dash"}, {"https://h/a.mpd?t=1", "progressive"}};
        for (String[] c : cases) {
            // Each result is read at index 0, so playUrl must leave its new source first.
            activity.playUrl(Uri.parse(c[0]), 0);
            // The URL serves as the failure message, naming which case broke.
            assertEquals(c[0], c[1], activity.player.mediaSources.get(0).type);
        }
    }
}
