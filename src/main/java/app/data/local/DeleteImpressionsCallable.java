/*
 * Deletes a list of impression events by id in one transaction, for ImpressionDaoImpl.saveBatch.
 * handleMultiple binds and runs the deletion statement once per event. If one delete throws,
 * setTransactionSuccessful is skipped and every delete in the list is rolled back; an empty list
 * commits with no change.
 */
package app.data.local;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteImpressionsCallable implements Callable<Unit> {
    public final ImpressionDaoImpl dao;
    public final List impressions;

    public DeleteImpressionsCallable(ImpressionDaoImpl impressionDaoImpl, List list) {
        this.dao = impressionDaoImpl;
        this.impressions = list;
    }

    @Override
    public final Unit call() throws Exception {
        ImpressionDaoImpl impressionDaoImpl = this.dao;
        impressionDaoImpl.database.beginTransaction();
        try {
            impressionDaoImpl.deletionAdapter.handleMultiple(this.impressions);
            impressionDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            impressionDaoImpl.database.endTransaction();
        }
    }
}
