/*
 * Supplies Room with a reusable statement that deletes the orders row whose receiptId equals its
 * single bound argument.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrderQuery extends SharedSQLiteStatement {
    public DeleteOrderQuery(RoomDatabase roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM orders WHERE receiptId = ?";
    }
}
