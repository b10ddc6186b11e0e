package app.data.local;

import app.tasks2.d0_2;
import app.tasks2.m0_2;

/**
 * Removes the order whose receiptId is bound at placeholder 1.
 */
public final class DeleteOrderQuery extends m0_2 {
    public DeleteOrderQuery(d0_2 roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String b() {
        return "DELETE FROM orders WHERE receiptId = ?";
    }
}
