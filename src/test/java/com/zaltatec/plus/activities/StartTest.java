/*
 * Writes two videos with different Videos.write values into a temp folder, runs the whole start
 * through Launch.start, and checks the main list's printed rows. new.mkv, written with 1, lists
 * above old.mp4, written with 0, and both titles drop their extension.
 */
package com.zaltatec.plus.activities;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (splash, after 3 s Allow and the grant) ends on the videos, newest first. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void startListsTheFolderNewestFirst() throws Exception {
        Videos.write(new File(dir.getRoot(), "old.mp4"), 0);
        Videos.write(new File(dir.getRoot(), "new.mkv"), 1);
        MainActivity main = Launch.start(dir.getRoot());
        assertEquals(List.of("new | 2.05 kB | 1:00:59", "old | 1.02 kB | 00:59"), Launch.rows(main.recyclerView));
    }
}
