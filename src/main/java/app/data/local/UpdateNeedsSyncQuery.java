package app.data.local;

import app.tasks2.d0_2;
import app.tasks2.m0_2;

/**
 * Placeholder 1 takes needsSync and placeholder 2 takes the receiptId.
 */
public final class UpdateNeedsSyncQuery extends m0_2 {
    public UpdateNeedsSyncQuery(d0_2 roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String b() {
        return "UPDATE orders SET needsSync = ? WHERE receiptId = ?";
    }
}
