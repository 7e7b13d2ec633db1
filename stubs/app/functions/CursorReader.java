// Stand-in for the transport library's cursor function (a stand-in): groups drop counts by log source into
// the metrics record.
package app.functions;

import android.database.Cursor;

import app.holders.RecordBuilder;
import app.metrics.DropReason;

import java.util.HashMap;
import java.util.Map;

public final class CursorReader {
    public final Object map;
    public final Object builder;

    public CursorReader(Object store, Object map, Object builder, int kind) {
        this.map = map;
        this.builder = builder;
    }

    public Object apply(Cursor cursor) {
        Map<String, Map<DropReason, Long>> bySource = (Map<String, Map<DropReason, Long>>) this.map;
        RecordBuilder record = (RecordBuilder) this.builder;
        while (cursor.moveToNext()) {
            bySource.computeIfAbsent(cursor.getString(0), k -> new HashMap<>()).put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        record.entries.addAll(bySource.entrySet());
        return record.build();
    }
}
