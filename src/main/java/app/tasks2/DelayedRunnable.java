package app.tasks2;

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;

/**
 * A task posted with a delay; kind picks what it does with target. Kind 4: the purchase success
 * screen has finished its part and moves on to its destinations (or closes).
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((PurchaseSuccessActivity) target).goToDestinations();
            return;
        }
        throw new UnsupportedOperationException("DelayedRunnable kind " + kind + " is not known");
    }
}
