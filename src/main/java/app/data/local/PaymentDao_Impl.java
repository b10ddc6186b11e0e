package app.data.local;

import app.checkout2.PaymentState;
import app.data.converters.Converters;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;

import z1.f_2;

public final class PaymentDao_Impl implements Handler2 {
    public final Converters converters;
    public final u1.d0_2 database;
    public final u1.m_2 paymentInsertAdapter;

    public PaymentDao_Impl(u1.d0_2 roomDatabase) {
        this.converters = new Converters();
        this.database = roomDatabase;
        // Binds paymentId to slot 1, as NULL when absent, and the serialized state to slot 2. The
        // slots follow the column order of the statement returned by b().
        this.paymentInsertAdapter = new u1.m_2(roomDatabase) {
            @Override
            public final void d(f_2 supportSQLiteStatement, Object obj) {
                PaymentData paymentData = (PaymentData) obj;
                String str = paymentData.paymentId;
                if (str == null) {
                    supportSQLiteStatement.V(1);
                } else {
                    supportSQLiteStatement.q(1, str);
                }
                PaymentState state = paymentData.state;
                // The payment state is stored as its JSON form
                supportSQLiteStatement.q(2, km.a_2.d.b((KSerializer<Object>) PaymentState.cachedSerializer.getValue(), state));
            }

            @Override
            public final String b() {
                // OR REPLACE makes a conflicting row get replaced instead of aborting the insert.
                return "INSERT OR REPLACE INTO `paymentdata` (`paymentId`,`state`) VALUES (?,?)";
            }
        };
    }

    @Override
    public final Object insert(PaymentData paymentData, Continuation continuation) {
        return androidx.databinding.a_2.n(database, new PaymentInsertTask(this, paymentData), continuation);
    }
}
