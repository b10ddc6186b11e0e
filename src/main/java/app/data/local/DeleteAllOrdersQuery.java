/*
 * Supplies Room with a reusable statement that deletes every row of the orders table and binds no
 * arguments.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllOrdersQuery extends SharedSQLiteStatement {
    public DeleteAllOrdersQuery(RoomDatabase roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM orders";
    }
}
