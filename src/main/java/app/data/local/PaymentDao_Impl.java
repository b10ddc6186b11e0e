/*
 * Stores payment records through Room: insert() hands a PaymentInsertTask to CoroutinesRoom, and
 * that task runs the insertion adapter built in the constructor inside a transaction.
 */
package app.data.local;

import app.checkout2.PaymentState;
import app.data.converters.Converters;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlinx.serialization.json.Json;

public final class PaymentDao_Impl implements Handler2 {
    public final Converters converters;
    public final RoomDatabase database;
    /**
     * Built once here and reused by every insert(); PaymentInsertTask reaches it through this DAO.
     */
    public final EntityInsertionAdapter paymentInsertAdapter;

    public PaymentDao_Impl(RoomDatabase roomDatabase) {
        this.converters = new Converters();
        this.database = roomDatabase;
        // Binds paymentId to slot 1, as NULL when absent, and the serialized state to slot 2. The
        // slots follow the column order of the statement returned by createQuery().
        this.paymentInsertAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                PaymentData paymentData = (PaymentData) obj;
                String str = paymentData.getPaymentId();
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                PaymentState state = paymentData.getState();
                // The payment state is stored as its JSON form
                supportSQLiteStatement.bindString(2, Json.Default.encodeToString((KSerializer) PaymentState.Companion.serializer(), state));
            }

            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that conflicts with a unique or primary key constraint is
                // replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `paymentdata` (`paymentId`,`state`) VALUES (?,?)";
            }
        };
    }

    @Override
    public final Object insert(PaymentData paymentData, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PaymentInsertTask(this, paymentData), continuation);
    }
}
