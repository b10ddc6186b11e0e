/*
 * Supplies the cached SQL that deletes one biodata row by id; the caller binds the id to slot 1
 * and must acquire and release the statement.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BiodataDeletionAdapter extends SharedSQLiteStatement {
    public BiodataDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM biodata WHERE id = ?";
    }
}
