package app.data.local;

import java.util.concurrent.Callable;

public final class PaymentInsertTask implements Callable {
    public final PaymentData paymentData;
    public final PaymentDao_Impl dao;

    public PaymentInsertTask(PaymentDao_Impl paymentDao_Impl, PaymentData paymentData) {
        this.dao = paymentDao_Impl;
        this.paymentData = paymentData;
    }

    @Override
    public final Object call() throws Exception {
        // setTransactionSuccessful() is reached only when insert() returns normally, and
        // endTransaction() runs in every case, including when the insert throws.
        this.dao.database.beginTransaction();
        try {
            this.dao.paymentInsertAdapter.insert(this.paymentData);
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
