/*
 * Room-backed access to the biodata table, keyed by id: one method reads a row's secret column,
 * one deletes a row, and one inserts or replaces a whole BioData. Each method hands a Callable to
 * CoroutinesRoom.execute, so it suspends and delivers its result through the given Continuation
 * instead of blocking the caller. Both write paths open a transaction with beginTransaction and
 * close it in finally. The insertion and deletion adapters are created once in the constructor and
 * reuse their compiled statements across calls.
 */
package app.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

import app.model.BioData;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import androidx.room.CoroutinesRoom;

public final class BiodataDaoImpl implements DataGateway {
    /**
     * Shared by all three methods, and both adapters are built on this same instance, so every
     * statement runs against one database.
     */
    public final RoomDatabase database;
    public final BiodataInsertionAdapter insertionAdapter;
    public final BiodataDeletionAdapter deletionAdapter;

    public BiodataDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new BiodataInsertionAdapter(roomDatabase);
        new AtomicBoolean(false);
        this.deletionAdapter = new BiodataDeletionAdapter(roomDatabase);
    }

    @Override
    public final Object fetchRemoteValue(String str, Continuation<? super String> continuation) {
        // The query has one bind slot, hence the count of 1. A null id binds NULL, and since `id =
        // NULL` is never true in SQL, that lookup finds no row and the result is null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT secret FROM biodata WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The false passed below means the read runs without a transaction, unlike the two write
        // methods, which pass true.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor query = DBUtil.query(BiodataDaoImpl.this.database, acquire, false);
                try {
                    // Only the first row is read; a missing row and a NULL secret both give null.
                    return (query.moveToFirst() && !query.isNull(0)) ? query.getString(0) : null;
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws,
                    // so the acquired RoomSQLiteQuery always goes back to Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object storeRemoteValue(final String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The deletion statement is shared; it is handed back through release in finally,
                // so the cached statement is free for the next caller even after an error.
                SupportSQLiteStatement acquire = BiodataDaoImpl.this.deletionAdapter.acquire();
                String str2 = id;
                if (str2 == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, str2);
                }
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back, so a failed delete leaves the table unchanged; an id
                // matching no row deletes nothing and still commits.
                BiodataDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BiodataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BiodataDaoImpl.this.database.endTransaction();
                    BiodataDaoImpl.this.deletionAdapter.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object saveFilters(final BioData bioData, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                BiodataDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter's statement is INSERT OR REPLACE, so saving a BioData whose id
                    // already exists overwrites that row instead of failing.
                    BiodataDaoImpl.this.insertionAdapter.insert(bioData);
                    BiodataDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BiodataDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
