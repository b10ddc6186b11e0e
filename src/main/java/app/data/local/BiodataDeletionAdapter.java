package app.data.local;

import app.tasks2.RoomDatabase;
import roomdb.SharedSQLiteStatement;

public final class BiodataDeletionAdapter extends SharedSQLiteStatement {
    public BiodataDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The only parameter is the id. A NULL id deletes nothing.
        return "DELETE FROM biodata WHERE id = ?";
    }
}
