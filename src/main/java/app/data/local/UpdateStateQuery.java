/*
 * Supplies Room with a reusable UPDATE that sets an order's state column: argument 1 is the new
 * state and argument 2 the receiptId.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStateQuery extends SharedSQLiteStatement {
    public UpdateStateQuery(RoomDatabase roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String createQuery() {
        return "UPDATE orders SET state = ? WHERE receiptId = ?";
    }
}
