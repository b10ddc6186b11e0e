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
        // n() is reached only when f() returns normally, and j() runs in every case, including
        // when the insert throws.
        this.dao.database.c();
        try {
            this.dao.paymentInsertAdapter.f(this.paymentData);
            this.dao.database.n();
            return dl.u_2.a;
        } finally {
            this.dao.database.j();
        }
    }
}
