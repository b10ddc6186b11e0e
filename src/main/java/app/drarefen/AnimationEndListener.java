/*
 * Serves as an end-of-animation or dismiss callback whose behaviour is picked by kind, with host
 * and listener read as different types for each kind. For kind 0 the host is a DrareFenView,
 * listener is the AnimatorCallbacks that fired, and the argument is the Animator that just ended.
 * In that case it starts the second stage of the intro and hands the last stage to
 * FocusAnimationListener. For any other kind the host is a ConfirmPopupBuilder and listener is the
 * PopupWindow to close.
 */
package app.drarefen;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

import kotlin.Unit;

import app.ui.ConfirmPopupBuilder;
import app.util.AnimatorCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.util.Consumer;

/**
 * kind 0 continues the DrareFenView intro after the title fade ends. Any other kind dismisses a
 * ConfirmPopupBuilder popup.
 */
public final class AnimationEndListener implements Consumer {
    public final int kind;
    public final Object host;
    public final Object listener;

    public AnimationEndListener(Object host, int kind, Object listener) {
        this.kind = kind;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // A host or listener of the wrong type for the kind fails with ClassCastException at the
        // casts below.
        switch (this.kind) {
            case 0:
                DrareFenView drareFenView = (DrareFenView) this.host;
                AnimatorCallbacks animatorCallbacks = (AnimatorCallbacks) this.listener;
                Animator animator = (Animator) obj;
                // These three views start at alpha 0, as set in DrareFenView.onAttachedToWindow,
                // and fade to 1 over 800 ms after an 800 ms delay, so they finish about 1.6 s
                // after the title fade ends.
                drareFenView.binding.submitButton.animate().alpha(1.0f).setDuration(800L).setStartDelay(800L).start();
                drareFenView.binding.closeButton.animate().alpha(1.0f).setDuration(800L).setStartDelay(800L).start();
                drareFenView.binding.footerView.animate().alpha(1.0f).setDuration(800L).setStartDelay(800L).start();
                drareFenView.binding.loadingAnimation.setMaxProgress(0.5f);
                AnimatorCallbacks animatorCallbacks2 = new AnimatorCallbacks();
                drareFenView.binding.buttonsContainer.animate().alpha(1.0f).setDuration(200L).setStartDelay(200L).start();
                ViewPropertyAnimator viewPropertyAnimatorDuration = drareFenView.binding.buttonsContainer.animate().scaleX(1.0f).setDuration(400L);
                // When the 400 ms scale of buttonsContainer from 0.2 to 1 ends,
                // FocusAnimationListener enables focus on the input fields.
                animatorCallbacks2.onEnd = new FocusAnimationListener(drareFenView, animatorCallbacks2);
                viewPropertyAnimatorDuration.setListener(animatorCallbacks2).start();
                // The callbacks are detached from the title animator that just ended, so that
                // animator does not invoke this step again.
                animator.removeListener(animatorCallbacks);
                break;
            default:
                ConfirmPopupBuilder confirmPopupBuilder = (ConfirmPopupBuilder) this.host;
                PopupWindow popupWindow = (PopupWindow) this.listener;
                Intrinsics.checkNotNullParameter(confirmPopupBuilder, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The dismiss action is optional and, when set, runs before the window closes.
                Function0<Unit> nullaryFunction = confirmPopupBuilder.getDismissAction();
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                }
                popupWindow.dismiss();
                break;
        }
    }
}
