package app.data.local;

import com.app.tgtg.model.remote.Order;

import java.util.concurrent.Callable;

public final class OrderInsertAdapterTask implements Callable {
    public final Order order;
    public final OrderDaoImpl database;

    public OrderInsertAdapterTask(OrderDaoImpl orderDaoImpl, Order order) {
        this.database = orderDaoImpl;
        this.order = order;
    }

    @Override
    public final Object call() throws Exception {
        // setTransactionSuccessful() runs only after the statement work succeeds, and
        // endTransaction() follows in every case.
        this.database.database.beginTransaction();
        try {
            OrderDeleteAdapter orderDeleteAdapter = this.database.orderDeleteAdapter;
            Order order = this.order;
            // handle() acquires the statement, binds the order, runs the delete and always
            // releases the statement, even if binding or executing throws.
            orderDeleteAdapter.handle(order);
            this.database.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
