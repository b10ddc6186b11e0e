/*
 * Deletes every row of the impressions table through the DAO's shared ImpressionClearQuery, inside
 * a transaction this callable opens itself. ImpressionDaoImpl.removeImpressions passes it to
 * CoroutinesRoom.execute. The acquired statement is released in finally, even when the delete
 * throws.
 */
package app.data.local;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class ClearImpressionsCallable implements Callable<Unit> {
    public final ImpressionDaoImpl dao;

    public ClearImpressionsCallable(ImpressionDaoImpl impressionDaoImpl) {
        this.dao = impressionDaoImpl;
    }

    @Override
    public final Unit call() throws Exception {
        ImpressionDaoImpl impressionDaoImpl = this.dao;
        SupportSQLiteStatement acquire = impressionDaoImpl.clearAdapter.acquire();
        impressionDaoImpl.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            impressionDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            impressionDaoImpl.database.endTransaction();
            impressionDaoImpl.clearAdapter.release(acquire);
        }
    }
}
