/*
 * Fades two views to full opacity while lifting each by 10 dp over 300 ms. Only the second view's
 * animation reports to the caller's listener.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.util.AnimatorCallbacks;
import app.util.DimensionUtilsKt;

public final class ViewRevealConsumer implements androidx.core.util.Consumer {

    public final View primaryView;
    public final View secondaryView;
    public final Animator.AnimatorListener animationListener;

    public ViewRevealConsumer(View view, View view2, Animator.AnimatorListener animationListener) {
        this.primaryView = view;
        this.secondaryView = view2;
        this.animationListener = animationListener;
    }

    @Override
    public final void accept(Object obj) {
        // translationYBy is relative, so each call lifts the view another 10 dp. The new listener
        // with a no-op end replaces any listener left on this view's reused animator.
        ViewPropertyAnimator animator = this.primaryView.animate().alpha(1.0F).translationYBy(-(float) DimensionUtilsKt.dpToPx(10)).setDuration(300L);
        AnimatorCallbacks callbacks = new AnimatorCallbacks();
        callbacks.onEnd = new EmptyAnimatorConsumer();
        animator.setListener(callbacks);
        this.secondaryView.animate().alpha(1.0F).translationYBy(-(float) DimensionUtilsKt.dpToPx(10)).setDuration(300L).setListener(this.animationListener);
    }
}
