package app.data.local;

import app.tasks2.RoomDatabase;
import roomdb.SharedSQLiteStatement;

public final class ImpressionClearQuery extends SharedSQLiteStatement {
    public ImpressionClearQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        return "DELETE FROM impressions";
    }
}
