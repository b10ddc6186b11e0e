/*
 * Applies one Order through the DAO's orderUpdateAdapter inside a transaction the callable opens
 * and closes itself. It commits only if handle returns normally. Any exception skips
 * setTransactionSuccessful, so endTransaction in finally rolls the change back and the exception
 * reaches the caller.
 */
package app.data.local;

import com.app.tgtg.model.remote.Order;

import java.util.concurrent.Callable;



import kotlin.Unit;

public final class InsertOrderCallable implements Callable<Unit> {
    public final OrderDaoImpl dao;
    public final Order order;

    public InsertOrderCallable(OrderDaoImpl orderDaoImpl, Order order) {
        this.dao = orderDaoImpl;
        this.order = order;
    }

    @Override
    public final Unit call() throws Exception {
        OrderDaoImpl orderDaoImpl = this.dao;
        orderDaoImpl.database.beginTransaction();
        try {
            // Executed as an update: if no row has this receiptId, nothing changes and no error is
            // raised.
            orderDaoImpl.orderUpdateAdapter.handle(this.order);
            orderDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            orderDaoImpl.database.endTransaction();
        }
    }
}
