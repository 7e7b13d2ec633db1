// Stand-in for the transport library's store queries (a stand-in); kind 0 lists the transports with pending events.
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.transport.TransportTarget;

import java.util.ArrayList;
import java.util.List;

public final class StoreQuery {
    public StoreQuery(int kind) {
    }

    public Object apply(SQLiteDatabase db) {
        List<TransportTarget> targets = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT transport_name FROM events", new String[0])) {
            while (cursor.moveToNext()) {
                targets.add(new TransportTarget(cursor.getString(0)));
            }
        }
        return targets;
    }
}
