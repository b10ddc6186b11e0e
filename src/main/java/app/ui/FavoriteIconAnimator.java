/*
 * Plays a pop animation on an image view each time it is run. The view scales up to 1.3 with an
 * overshoot over 250 ms, then back to 1.0 with acceleration over 100 ms, with both phases chained
 * in one AnimatorSet. A listener on the set runs a follow-up action on the view when the whole
 * sequence ends.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import app.locationpicker.TargetConsumer;
import app.order.card.ScaleAnimatorListener;
import app.util.AnimatorCallbacks;

public final class FavoriteIconAnimator implements Runnable {
    public final float scale;
    public final View view;

    public FavoriteIconAnimator(ImageView viewVal) {
        this.scale = 1.3f;
        this.view = viewVal;
    }

    @Override
    public final void run() {
        float scale = this.scale;
        View view = this.view;
        // grow with an overshoot, then shrink back to normal size
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, scale);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(250L);
        // Each update listener applies the animated value to the view. Only the second constructor
        // argument differs between the two phases.
        animator.addUpdateListener(new ScaleAnimatorListener(view, 1));
        ValueAnimator animator2 = ValueAnimator.ofFloat(scale, 1.0F);
        animator2.setInterpolator(new AccelerateInterpolator());
        animator2.setDuration(100L);
        animator2.addUpdateListener(new ScaleAnimatorListener(view, 0));
        AnimatorSet set = new AnimatorSet();
        // before() makes the shrink start only when the grow finishes, so the sequence lasts 350
        // ms in total.
        set.play(animator).before(animator2);
        // The end listener is attached to the set rather than to either animator, so it fires
        // once, after both phases.
        AnimatorCallbacks callbacks = new AnimatorCallbacks(null, 15);
        callbacks.onEnd = new TargetConsumer(8, view);
        set.addListener(callbacks);
        set.start();
    }
}
