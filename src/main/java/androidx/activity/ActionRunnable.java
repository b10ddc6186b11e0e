package androidx.activity;

import android.view.animation.Animation;

import app.databinding.PurchaseSuccessBinding;

/**
 * The three-value posted action of the purchase success screen (an R8 lambda group, posted by
 * {@link g} kind 7): kind 1 starts {@code argument}, the rebound scale, on the bounce view of the
 * binding {@code target}, when the squash before it has ended.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kind 1 is posted; any kind casts target to the success screen's binding.
        ((PurchaseSuccessBinding) this.target).bounceView.startAnimation((Animation) this.argument);
    }
}
