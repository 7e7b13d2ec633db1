// Stand-in for the transport library's cursor function (a stand-in): groups drop counts by log source into
// the metrics record, with the window since the last metrics upload.
package app.functions;

import android.database.Cursor;
import android.database.DatabaseUtils;

import app.holders.RecordBuilder;
import app.metrics.DropReason;
import app.store.EventStore;

import java.util.HashMap;
import java.util.Map;

public final class CursorReader {
    public final Object store;
    public final Object map;
    public final Object builder;
    public final int kind;

    public CursorReader(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        EventStore eventStore = (EventStore) this.store;
        Map<String, Map<DropReason, Long>> bySource = (Map<String, Map<DropReason, Long>>) this.map;
        RecordBuilder record = (RecordBuilder) this.builder;
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), k -> new HashMap<>()).put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        record.entries.addAll(bySource.entrySet());
        record.header = new long[]{DatabaseUtils.longForQuery(eventStore.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null), eventStore.clock.now()};
        return record.build();
    }
}
