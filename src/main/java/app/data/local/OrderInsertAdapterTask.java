package app.data.local;

import com.app.tgtg.model.remote.Order;

import z1.f_2;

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
        // n() runs only after the statement work succeeds, and j() follows in every case.
        this.database.database.c();
        try {
            OrderDaoImpl.OrderDeleteAdapter orderDeleteAdapter = this.database.orderDeleteAdapter;
            Order order = this.order;
            // The acquired statement is always handed back through c() in the inner finally, even
            // if d() or t() throws, before n() or j() run.
            f_2 acquire = orderDeleteAdapter.a();
            try {
                orderDeleteAdapter.d(acquire, order);
                acquire.t();
            } finally {
                orderDeleteAdapter.c(acquire);
            }
            this.database.database.n();
            return dl.u_2.a;
        } finally {
            this.database.database.j();
        }
    }
}
