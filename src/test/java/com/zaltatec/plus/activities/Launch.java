/*
 * Drives the app from splash to the main list as a device would, printing each screen's visible
 * texts along the way. start registers a folder with MediaStoreProvider and shows the splash. It
 * then moves the main looper 3 seconds so the splash starts AllowAccessActivity, taps Allow, and
 * grants and reports granted whatever was requested. Finally it follows on to MainActivity and
 * returns it for tests such as StartTest to inspect. follow and show work on any activity, while
 * print, rows and texts turn a view tree into lines of text.
 */
package com.zaltatec.plus.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start, doing the host's part: lists a folder in the media-store stand-in, starts the splash, lets 3 s
 * pass, taps Allow, grants what the app asks for, and prints each screen.
 * Run: mvn -q test -Dtest=Launch -Dvideos=/path/to/videos
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Uses the "videos" system property, or the working directory when it is unset.
        start(new File(System.getProperty("videos", ".")));
    }

    static MainActivity start(File folder) throws Exception {
        // Built under the authority "media" so the app's queries reach it, and the folder is
        // registered with it before any screen loads.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get().add(folder);
        System.out.println("Videos from " + folder.getAbsolutePath());
        SplashScreenActivity splash = show(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // Advances the looper clock so the splash's pending start runs; follow then reads the
        // intent it started.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));

        AllowAccessActivity allow = (AllowAccessActivity) follow(splash);
        System.out.println("-- tap " + allow.allowButton.getText());
        allow.allowButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(allow).getLastRequestedPermission();
        System.out.println("-- grant " + Arrays.toString(request.requestedPermissions));
        // Grants exactly what was requested, so the app sees access both when it checks
        // permissions and in the callback below.
        shadowOf(allow.getApplication()).grantPermissions(request.requestedPermissions);
        // Zeros: PERMISSION_GRANTED for each.
        allow.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        return (MainActivity) follow(allow);
    }

    /** Starts and shows the activity that the given one started. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Rebuilds the started activity from its intent's class name and passes the intent itself,
        // so its extras arrive; setup takes it through create, start and resume.
        return show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
    }

    static <A extends Activity> A show(A activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        // android.R.id.content is the root that holds the activity's own layout.
        print(activity.findViewById(android.R.id.content));
        return activity;
    }

    /** Prints the visible texts; a list prints one line per row. */
    static void print(View view) {
        // A hidden view hides its whole subtree, so returning here skips all of it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            rows((RecyclerView) view).forEach(row -> System.out.println("   row: " + row));
        } else if (view instanceof TextView) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // A RecyclerView's children were already printed as rows, so the recursion does not
        // descend into it.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Each row's texts, joined by " | ". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // One string per child view of list.rows, in child order.
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            rows.add(texts(list.rows.getChildAt(i)));
        }
        return rows;
    }

    static String texts(View view) {
        List<String> texts = new ArrayList<>();
        // Depth-first; empty results are dropped so no stray separators appear, e.g. a row with
        // title, size and duration texts gives "new | 2.05 kB | 1:00:59".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        // A TextView answers with its own text; any other view answers with its children's texts
        // joined, which is empty for a view with none.
        return view instanceof TextView ? ((TextView) view).getText().toString() : String.join(" | ", texts);
    }
}
