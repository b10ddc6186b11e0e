package app.data.local;

import app.tasks2.d0_2;
import app.tasks2.m0_2;

/**
 * Removes every order row. The statement has no placeholders to bind.
 */
public final class DeleteAllOrdersQuery extends m0_2 {
    public DeleteAllOrdersQuery(d0_2 roomDatabase0) {
        super(roomDatabase0);
    }

    @Override
    public String b() {
        return "DELETE FROM orders";
    }
}
