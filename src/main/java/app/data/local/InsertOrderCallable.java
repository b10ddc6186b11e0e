package app.data.local;

import com.app.tgtg.model.remote.Order;

import java.util.concurrent.Callable;

import app.tasks2.EntityInsertionAdapter;

import sqlite.SupportSQLiteStatement;

import unit.Unit;

/**
 * Applies the order update adapter to one order inside a transaction.
 */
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
            EntityInsertionAdapter entityInsertionAdapter = orderDaoImpl.orderUpdateAdapter;
            Order order = this.order;
            // One statement is acquired for a single bind and execute.
            SupportSQLiteStatement acquire = entityInsertionAdapter.acquire();
            try {
                entityInsertionAdapter.bind(acquire, order);
                // Executed as an update or delete. If no row matches, nothing changes and no error
                // is raised.
                acquire.executeUpdateDelete();
            } finally {
                // The statement is released before the commit, also when bind or execute throws.
                entityInsertionAdapter.release(acquire);
            }
            orderDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            orderDaoImpl.database.endTransaction();
        }
    }
}
