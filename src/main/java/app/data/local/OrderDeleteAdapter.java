/*
 * Binds an Order's orderId as the receiptId key of a DELETE on the orders table, so Room can
 * delete an order entity by its key.
 */
package app.data.local;

import com.app.tgtg.model.remote.Order;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OrderDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public OrderDeleteAdapter(RoomDatabase roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement0, Object object0) {
        Order order0 = (Order)object0;
        // Index 1 is the only placeholder, and it matches the receiptId in createQuery().
        if(order0.getOrderId() == null) {
            // With a null orderId the clause becomes receiptId = NULL, which matches no row, so
            // the delete removes nothing.
            supportSQLiteStatement0.bindNull(1);
            return;
        }
        supportSQLiteStatement0.bindString(1, order0.getOrderId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `orders` WHERE `receiptId` = ?";
    }
}
