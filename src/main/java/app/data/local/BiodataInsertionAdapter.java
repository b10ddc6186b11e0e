/*
 * Maps a BioData onto the biodata table's insert-or-replace statement. Room's
 * EntityInsertionAdapter compiles the SQL from createQuery and calls bind once per entity, which
 * fills id and secret in that column order.
 */
package app.data.local;

import app.model.BioData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BiodataInsertionAdapter extends EntityInsertionAdapter {
    public BiodataInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast throws ClassCastException if anything other than a BioData reaches the adapter.
        BioData bioData = (BioData) obj;
        String str = bioData.getId();
        // Slot numbers follow the column list in createQuery: 1 is id, 2 is secret.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = bioData.getSecret();
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `biodata` (`id`,`secret`) VALUES (?,?)";
    }
}
