package app.data.local;

import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;

import analytics.ImpressionBatchContinuation;
import analytics.ImpressionEvent;

import continuation.Continuation;

import converters.Converters;

import app.tasks2.EntityInsertionAdapter;
import app.tasks2.RoomDatabase;
import roomdb.RoomDatabaseKt;
import app.tasks2.RoomSQLiteQuery;

import sqlite.SupportSQLiteStatement;

import unit.Unit;
import androidx.room.CoroutinesRoom;

/**
 * Access to the impressions table: single and bulk insert, batched read, delete by id, and delete
 * all.
 */
public final class ImpressionDaoImpl implements ImpressionDao {
    public final Converters converters = new Converters();
    public final ImpressionClearQuery clearAdapter;
    public final RoomDatabase database;
    public final ImpressionDeletionAdapter deletionAdapter;
    public final EntityInsertionAdapter insertionAdapter;

    public ImpressionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Slots bound in bind must match the column order in createQuery: 16 slots, with id last.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                ImpressionEvent impressionEvent = (ImpressionEvent) obj;
                if (impressionEvent.sessionId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, impressionEvent.sessionId);
                }
                if (impressionEvent.timeStampUtc == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, impressionEvent.timeStampUtc);
                }
                if (impressionEvent.timeStampLocal == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, impressionEvent.timeStampLocal);
                }
                if (impressionEvent.itemId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, impressionEvent.itemId);
                }
                // contextType is stored via toString(). Rows are read back by matching enum names,
                // so a toString that differs from name() reads back as DISCOVER.
                String fromContextTypeEnum = impressionEvent.contextType == null ? null : impressionEvent.contextType.toString();
                if (fromContextTypeEnum == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, fromContextTypeEnum);
                }
                // itemStock is bound with no null check and is always written as a number.
                supportSQLiteStatement.bindLong(6, impressionEvent.itemStock);
                if (impressionEvent.discoverBucketId == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, impressionEvent.discoverBucketId);
                }
                // The positions are nullable, and null is stored as NULL rather than 0.
                if (impressionEvent.itemPositionHorizontal == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, impressionEvent.itemPositionHorizontal.intValue());
                }
                if (impressionEvent.itemPositionVertical == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, impressionEvent.itemPositionVertical.intValue());
                }
                if (impressionEvent.coverPictureId == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, impressionEvent.coverPictureId);
                }
                if (impressionEvent.logoPictureId == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, impressionEvent.logoPictureId);
                }
                if (impressionEvent.deeplinkId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, impressionEvent.deeplinkId);
                }
                if (impressionEvent.platform == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, impressionEvent.platform);
                }
                if (impressionEvent.version == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, impressionEvent.version);
                }
                if (impressionEvent.storeName == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, impressionEvent.storeName);
                }
                // An id of 0 becomes NULL so that SQLite assigns a new one.
                supportSQLiteStatement.bindLong(16, impressionEvent.id);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an event whose id already exists overwrites that row.
                return "INSERT OR REPLACE INTO `impressions` (`sessionId`,`timeStampUtc`,`timeStampLocal`,`itemId`,`contextType`,`itemStock`,`discoverBucketId`,`itemPositionHorizontal`,`itemPositionVertical`,`coverPictureId`,`logoPictureId`,`deeplinkId`,`platform`,`version`,`storeName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.deletionAdapter = new ImpressionDeletionAdapter(roomDatabase);
        this.clearAdapter = new ImpressionClearQuery(roomDatabase);
    }

    public final Object getBatch(int i, GetBatchContinuation getBatchContinuation) {
        // LIMIT without ORDER BY lets SQLite choose which rows return. A limit of 0 returns none,
        // and a negative limit means no upper bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(1, "SELECT * FROM impressions LIMIT ?");
        acquire.bindLong(1, i);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The callable closes the cursor and releases this query once reading is done.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetImpressionsCallable(this, acquire), getBatchContinuation);
    }

    @Override
    public final Object getImpression(ImpressionBatchContinuation continuation) {
        // Reads a batch of at most 500 rows inside a single transaction.
        return RoomDatabaseKt.withTransaction(this.database, new TrimImpressionsLambda(this), continuation);
    }

    @Override
    public final Object insertImpression(final ImpressionEvent impressionEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    ImpressionDaoImpl.this.insertionAdapter.insert(impressionEvent);
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertImpressions(final List<ImpressionEvent> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    EntityInsertionAdapter adapter = ImpressionDaoImpl.this.insertionAdapter;
                    // One statement is acquired and re-bound for each event. Every slot is rebound
                    // each time, so no values carry over between events.
                    SupportSQLiteStatement acquire = adapter.acquire();
                    try {
                        for (ImpressionEvent impressionEvent : list) {
                            adapter.bind(acquire, impressionEvent);
                            acquire.executeInsert();
                        }
                    } finally {
                        // The statement is released before the commit, and also when an insert
                        // throws.
                        adapter.release(acquire);
                    }
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object removeImpressions(ClearImpressionsContinuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearImpressionsCallable(this), continuation);
    }

    @Override
    public final Object saveBatch(List list, GetBatchContinuation getBatchContinuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteImpressionsCallable(this, list), getBatchContinuation);
    }
}
