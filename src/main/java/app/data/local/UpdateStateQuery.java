package app.data.local;

import app.tasks2.d0_2;
import app.tasks2.m0_2;

/**
 * Placeholder 1 takes the new state and placeholder 2 takes the receiptId.
 */
public final class UpdateStateQuery extends m0_2 {
    public UpdateStateQuery(d0_2 roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String b() {
        return "UPDATE orders SET state = ? WHERE receiptId = ?";
    }
}
