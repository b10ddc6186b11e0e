package app.data.local;

import com.app.tgtg.model.remote.Order;

import app.tasks2.d0_2;
import app.tasks2.m_2;
import z1.f_2;

/**
 * Delete adapter keyed only by the Order's id. Every other field of the Order is ignored.
 */
public final class OrderDeleteAdapter extends m_2 {
    public OrderDeleteAdapter(d0_2 roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public void d(f_2 supportSQLiteStatement0, Object object0) {
        Order order0 = (Order)object0;
        // Index 1 is the only placeholder, and it matches the receiptId in b().
        if(order0.getOrderId() == null) {
            supportSQLiteStatement0.V(1);
            return;
        }
        supportSQLiteStatement0.q(1, order0.getOrderId());
    }

    @Override
    public String b() {
        return "DELETE FROM `orders` WHERE `receiptId` = ?";
    }
}
