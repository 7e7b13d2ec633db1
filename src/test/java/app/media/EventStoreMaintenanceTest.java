/*
 * Runs TaskHandler kinds over a SQLite-backed EventStore whose clock reads the field now. Kind 11
 * drops events older than the configured age and records how many were dropped. Kind 10 returns
 * those counts, kind 12 with a MetricsUploader clears them and stamps the upload time, and kind 0
 * with a WorkInitializer schedules work per transport. The steps share one database, so each
 * relies on the state the one before left behind.
 */
package app.media;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.session.y_2;

import app.metrics.DropReason;
import app.metrics.HealthMetrics;
import app.store.EventStore;
import app.transport.TransportTarget;

import com.google.android.gms.internal.ads.MetricsUploader;
import com.google.android.gms.internal.ads.WorkInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** TaskHandler.execute over the SQLite event store. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreMaintenanceTest {
    /**
     * The store reads this field through a lambda, so reassigning it later moves the store's
     * clock.
     */
    private long now = 10000;

    @Test
    public void dropsOldEventsReportsMetricsClearsAndSchedules() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> now, new EventStore.Config(6000));
        SQLiteDatabase db = store.getDatabase();
        // The cutoff is 10000 - 6000 = 4000; only events strictly older are dropped.
        for (Object[] row : new Object[][]{{"cct", 1000}, {"cct", 3999}, {"fcm", 2000}, {"cct", 4000}, {"fcm", 9000}}) {
            db.execSQL("INSERT INTO events (transport_name, timestamp_ms) VALUES (?, ?)", row);
        }
        // Three rows fall below 4000 (cct 1000 and 3999, fcm 2000); cct 4000 and fcm 9000 stay.
        assertEquals(3, new TaskHandler(11, store).execute());
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "events"));

        HealthMetrics metrics = (HealthMetrics) new TaskHandler(10, store).execute();
        // Drops are counted per transport_name, giving cct 2 and fcm 1 under MESSAGE_TOO_OLD; the
        // comparison uses a set, so order is ignored.
        assertEquals(Set.of(Map.entry("cct", Map.of(DropReason.MESSAGE_TOO_OLD, 2L)), Map.entry("fcm", Map.of(DropReason.MESSAGE_TOO_OLD, 1L))), new HashSet<>(metrics.sources));

        // Advancing the clock to 20000 makes the stored upload time distinguishable from the
        // earlier time.
        now = 20000;
        new TaskHandler(12, new MetricsUploader(store)).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(20000, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));

        List<y_2> scheduled = new ArrayList<>();
        // Each recorded call's A, B and C are read back; one call is expected for each transport
        // that still has events.
        new TaskHandler(0, new WorkInitializer(store, new y_2(scheduled, null, null))).execute();
        Set<List<Object>> calls = new HashSet<>();
        for (y_2 call : scheduled) calls.add(List.of(((TransportTarget) call.A).name, call.B, call.C));
        assertEquals(Set.of(List.of("cct", 1, false), List.of("fcm", 1, false)), calls);
    }
}
