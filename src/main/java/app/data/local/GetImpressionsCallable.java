/*
 * Runs a prepared SELECT on the impressions table and turns each row into an ImpressionEvent.
 * Columns are looked up by name rather than position, so the query may return them in any order.
 * All sixteen names must be present, or getColumnIndexOrThrow throws before any row is read. Rows
 * are read one by one into a list sized from getCount, and the row id is set after each event is
 * constructed. ImpressionDaoImpl builds a new instance around each acquired query, because call
 * releases that query when it finishes.
 */
package app.data.local;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import analytics.ImpressionContextType;
import analytics.ImpressionEvent;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.text.StringsKt;

public final class GetImpressionsCallable implements Callable<List<ImpressionEvent>> {
    public final ImpressionDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public GetImpressionsCallable(ImpressionDaoImpl impressionDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = impressionDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<ImpressionEvent> call() throws Exception {
        // The false asks DBUtil not to copy the cursor into memory before it is read.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStampUtc");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timeStampLocal");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "itemId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contextType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "itemStock");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "discoverBucketId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "itemPositionHorizontal");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "itemPositionVertical");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "coverPictureId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "logoPictureId");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "deeplinkId");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "platform");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "storeName");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "id");
            // getCount only sizes the list; rows are added as moveToNext advances from before the
            // first row, and an empty result gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // Context types are matched by name ignoring case; unknown ones become DISCOVER.
                ImpressionContextType contextType = ImpressionContextType.DISCOVER;
                for (ImpressionContextType type : ImpressionContextType.values()) {
                    // StringsKt.equals with ignoreCase true also returns false when string5 is
                    // null, so a NULL column falls back to DISCOVER too; for example, a stored
                    // "discover" matches DISCOVER.
                    if (StringsKt.equals(type.name(), string5, true)) {
                        contextType = type;
                        break;
                    }
                }
                // itemStock is passed as the primitive getInt result with no null check, while the
                // two position columns map NULL to a null Integer and the text columns map NULL to
                // null.
                ImpressionEvent impressionEvent = new ImpressionEvent(string, string2, string3, string4, contextType, query.getInt(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                // The id is not a constructor argument and is assigned afterwards; it is the value
                // ImpressionDeletionAdapter later binds to delete this exact row.
                impressionEvent.id = query.getLong(columnIndexOrThrow16);
                arrayList.add(impressionEvent);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if a column is missing or a row
            // fails to convert.
            query.close();
            this.statement.release();
        }
    }
}
