/*
 * Supplies Room with a reusable UPDATE that sets needsSync for one order: argument 1 is the new
 * value and argument 2 the receiptId.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateNeedsSyncQuery extends SharedSQLiteStatement {
    public UpdateNeedsSyncQuery(RoomDatabase roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String createQuery() {
        return "UPDATE orders SET needsSync = ? WHERE receiptId = ?";
    }
}
