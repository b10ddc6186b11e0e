package app.data.local;

import android.database.Cursor;

import com.app.tgtg.model.remote.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Reads the orders whose receipt ids the given query selects (its first column), in the query's
 * order. Each order is then read whole by OrderQueryCallable; all reads run in one transaction, so
 * the list is consistent. The query is released at the end of call().
 */
public final class OrderListCallable implements Callable<List<Order>> {
    public final OrderDaoImpl dao;
    public final RoomSQLiteQuery idQuery;

    public OrderListCallable(OrderDaoImpl dao, RoomSQLiteQuery idQuery) {
        this.dao = dao;
        this.idQuery = idQuery;
    }

    @Override
    public final List<Order> call() throws Exception {
        dao.__db.beginTransaction();
        try {
            ArrayList<String> ids = new ArrayList<>();
            Cursor cursor = DBUtil.query(dao.__db, idQuery, false);
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.isNull(0) ? null : cursor.getString(0));
                }
            } finally {
                cursor.close();
                idQuery.release();
            }
            ArrayList<Order> orders = new ArrayList<>(ids.size());
            for (String id : ids) {
                RoomSQLiteQuery orderQuery = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE receiptId = ?", 1);
                if (id == null) {
                    orderQuery.bindNull(1);
                } else {
                    orderQuery.bindString(1, id);
                }
                Order order = new OrderQueryCallable(dao, orderQuery).call();
                if (order != null) {
                    orders.add(order);
                }
            }
            dao.__db.setTransactionSuccessful();
            return orders;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
