/*
 * Sets the state column of one order, found by its id, through the DAO's shared updateStateQuery,
 * and returns the number of rows changed. The state is stored by its enum name in slot 1, and the
 * order id goes in slot 2. A null id binds NULL, which matches no row, so the result is 0.
 */
package app.data.local;

import com.app.tgtg.model.remote.order.OrderState;

import java.util.concurrent.Callable;

import app.data.converters.Converters;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateOrderStateCallable implements Callable<Integer> {
    public final OrderDaoImpl dao;
    public final String orderId;
    public final OrderState state;

    public UpdateOrderStateCallable(OrderDaoImpl orderDaoImpl, OrderState orderState, String str) {
        this.dao = orderDaoImpl;
        this.state = orderState;
        this.orderId = str;
    }

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.updateStateQuery.acquire();
        Converters converters = this.dao.converters;
        OrderState orderState = this.state;
        converters.getClass();
        // A null state throws here, before any transaction is opened.
        Intrinsics.checkNotNullParameter(orderState, "state");
        String name = orderState.name();
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        String str = this.orderId;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            // For example, an order id stored once returns 1, and an unknown id returns 0 and
            // still commits.
            Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.dao.database.endTransaction();
            // Released in finally, so the shared statement can be acquired again after an
            // exception.
            this.dao.updateStateQuery.release(acquire);
        }
    }
}
