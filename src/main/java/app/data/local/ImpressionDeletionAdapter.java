/*
 * Deletes one impressions row per event by binding the event's id to the single slot.
 * EntityDeletionOrUpdateAdapter.handleMultiple runs the statement for each event of a list, and an
 * id that matches no row deletes nothing.
 */
package app.data.local;

import analytics.ImpressionEvent;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImpressionDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public ImpressionDeletionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((ImpressionEvent) obj).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `impressions` WHERE `id` = ?";
    }
}
