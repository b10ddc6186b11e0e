/*
 * Supplies the cached SQL that empties the impressions table; it has no bind arguments.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ImpressionClearQuery extends SharedSQLiteStatement {
    public ImpressionClearQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM impressions";
    }
}
