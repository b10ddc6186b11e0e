/*
 * Hands a list of orders to the DAO's orderDeleteAdapter inside one transaction. If the call for
 * one order throws, endTransaction rolls back the orders handled before it. The constructor takes
 * an ArrayList but keeps it as a plain List.
 */
package app.data.local;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertOrdersCallable implements Callable<Unit> {
    public final OrderDaoImpl dao;
    public final List orders;

    public InsertOrdersCallable(OrderDaoImpl orderDaoImpl, ArrayList list) {
        this.dao = orderDaoImpl;
        this.orders = list;
    }

    @Override
    public final Unit call() throws Exception {
        OrderDaoImpl orderDaoImpl = this.dao;
        orderDaoImpl.database.beginTransaction();
        try {
            orderDaoImpl.orderDeleteAdapter.handleMultiple(this.orders);
            orderDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            orderDaoImpl.database.endTransaction();
        }
    }
}
