/*
 * Room access to the impressions table: events are inserted singly or in bulk, read back as a
 * limited list or a single event, deleted by id, or all cleared. Every method suspends by handing
 * a Callable to CoroutinesRoom.execute. The write paths pass true for the transaction flag, while
 * the reads pass false with a CancellationSignal. Reads go through GetImpressionsCallable, and
 * removals through ClearImpressionsCallable and DeleteImpressionsCallable; those helpers read this
 * object's database and adapter fields directly. getBatch instead runs the interface's default
 * getBatch inside RoomDatabaseKt.withTransaction.
 */
package app.data.local;

import android.os.CancellationSignal;

import java.util.List;
import java.util.concurrent.Callable;

import analytics.ImpressionEvent;

import kotlin.coroutines.Continuation;

import app.data.converters.Converters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.room.CoroutinesRoom;

public final class ImpressionDaoImpl implements ImpressionDao {
    public final Converters converters = new Converters();
    public final ImpressionClearQuery clearAdapter;
    /**
     * The one database that every adapter and helper callable runs against; each adapter is
     * created from it in the constructor.
     */
    public final RoomDatabase database;
    public final ImpressionDeletionAdapter deletionAdapter;
    public final EntityInsertionAdapter insertionAdapter;

    public ImpressionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Anonymous adapter for the impressions table. Room calls bind once per event with the
        // statement compiled from createQuery, and the sixteen slots follow that column list in
        // order.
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
                // contextType is stored via toString, while GetImpressionsCallable matches it back
                // against name() ignoring case, so the round trip holds only while toString
                // returns the constant's name.
                String fromContextTypeEnum = impressionEvent.contextType == null ? null : impressionEvent.contextType.toString();
                if (fromContextTypeEnum == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, fromContextTypeEnum);
                }
                // itemStock is bound without a null check, unlike the other object fields.
                supportSQLiteStatement.bindLong(6, impressionEvent.itemStock);
                if (impressionEvent.discoverBucketId == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, impressionEvent.discoverBucketId);
                }
                if (impressionEvent.itemPositionHorizontal == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    // Positions are nullable Integers; intValue is widened to the long that
                    // bindLong takes.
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
                // With INSERT OR REPLACE, an event whose non-zero id matches an existing row
                // overwrites that row, while an id of 0 always adds a new one.
                return "INSERT OR REPLACE INTO `impressions` (`sessionId`,`timeStampUtc`,`timeStampLocal`,`itemId`,`contextType`,`itemStock`,`discoverBucketId`,`itemPositionHorizontal`,`itemPositionVertical`,`coverPictureId`,`logoPictureId`,`deeplinkId`,`platform`,`version`,`storeName`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Both adapters keep their compiled statements for the life of this DAO.
        this.deletionAdapter = new ImpressionDeletionAdapter(roomDatabase);
        this.clearAdapter = new ImpressionClearQuery(roomDatabase);
    }

    @Override
    public final Object getImpressions(int i, Continuation<? super List<ImpressionEvent>> continuation) {
        // The limit is bound rather than concatenated: getImpressions(500) returns at most 500
        // rows, and in SQLite a negative limit means no upper bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM impressions LIMIT ?", 1);
        acquire.bindLong(1, i);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The acquired query is handed to GetImpressionsCallable, which releases it after reading.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new GetImpressionsCallable(this, acquire), continuation);
    }

    @Override
    public final Object getImpression(Continuation<? super ImpressionEvent> continuation) {
        // The query has no bind arguments, hence the count of 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM impressions LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<ImpressionEvent>() {
            @Override
            public ImpressionEvent call() throws Exception {
                // The first stored event; an empty table gives null.
                List<ImpressionEvent> impressions = new GetImpressionsCallable(ImpressionDaoImpl.this, acquire).call();
                return impressions.isEmpty() ? null : impressions.get(0);
            }
        }, continuation);
    }

    /**
     * Reads the batch and hands it to saveBatch inside a single transaction.
     */
    @Override
    public final Object getBatch(final int max, Continuation<? super List<ImpressionEvent>> continuation) {
        // withTransaction keeps one transaction open across every DAO call the default getBatch
        // makes, and rolls all of them back together if it throws.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super List<ImpressionEvent>>, Object>() {
            @Override
            public Object invoke(Continuation<? super List<ImpressionEvent>> continuation1) {
                // DefaultImpls holds the interface's default body; because it is called with this
                // DAO, its inner calls land on the methods of this class.
                return ImpressionDao.DefaultImpls.getBatch(ImpressionDaoImpl.this, max, continuation1);
            }
        }, continuation);
    }

    @Override
    public final Object insertImpression(final ImpressionEvent impressionEvent, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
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
                // The whole list commits together: one failing insert rolls back every earlier
                // insert in the same call, and an empty list commits with no change.
                ImpressionDaoImpl.this.database.beginTransaction();
                try {
                    // One statement is acquired and re-bound for each event, and released again
                    // also when an insert throws.
                    ImpressionDaoImpl.this.insertionAdapter.insert(list);
                    ImpressionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImpressionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object removeImpressions(Continuation<? super Unit> continuation) {
        // Unlike saveBatch, which deletes only the listed ids, this empties the table.
        return CoroutinesRoom.execute(this.database, true, new ClearImpressionsCallable(this), continuation);
    }

    @Override
    public final Object saveBatch(List<ImpressionEvent> list, Continuation<? super Unit> continuation) {
        // The events of a sent batch are deleted by id.
        return CoroutinesRoom.execute(this.database, true, new DeleteImpressionsCallable(this, list), continuation);
    }
}
