package app.postpurchase.email;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;

import androidx.core.util.Consumer;

import app.util.AnimatorCallbacks;

/**
 * The e-mail prompt's intro after the title has faded in (the steps of MultiActionConsumer kind 4,
 * ActionConsumer kind 1 and androidx.activity.g kind 6, which the merged classes also run for other
 * screens). Step 0: the title, subtitle and body fade in (800 ms after an 800 ms delay), the Lottie
 * view is capped at half its length, and the check view fades in and scales to full width. Step 1
 * (when the scale ends): the e-mail input becomes focusable; 200 ms later the animation plays to
 * its half, 500 ms later the input takes the focus and the keyboard opens on it.
 */
public final class EmailPromptIntro implements Consumer<Animator> {
    public final EmailPromptView view;
    public final AnimatorCallbacks callbacks;
    public final int step;

    public EmailPromptIntro(EmailPromptView view, AnimatorCallbacks callbacks) {
        this(view, callbacks, 0);
    }

    private EmailPromptIntro(EmailPromptView view, AnimatorCallbacks callbacks, int step) {
        this.view = view;
        this.callbacks = callbacks;
        this.step = step;
    }

    @Override
    public void accept(Animator animator) {
        if (step == 0) {
            view.binding.titleView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
            view.binding.subtitleView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
            view.binding.bodyView.animate().alpha(1.0f).setDuration(800).setStartDelay(800).start();
            view.binding.lottieView.setMaxProgress(0.5f);
            AnimatorCallbacks next = new AnimatorCallbacks();
            view.binding.checkView.animate().alpha(1.0f).setDuration(200).setStartDelay(200).start();
            ViewPropertyAnimator scale = view.binding.checkView.animate().scaleX(1.0f).setDuration(400);
            next.onEnd = new EmailPromptIntro(view, next, 1);
            scale.setListener(next).start();
        } else {
            view.binding.emailInput.setFocusable(true);
            view.binding.emailInput.setFocusableInTouchMode(true);
            Handler handler = new Handler();
            handler.postDelayed(this::focusInput, 500L);
            handler.postDelayed(this::playAnimation, 200L);
        }
        // The listener that ran this step is detached, so a reused animator does not repeat it.
        animator.removeListener(callbacks);
    }

    private void playAnimation() {
        view.binding.animationView.setMaxProgress(0.5f);
        view.binding.animationView.playAnimation();
    }

    private void focusInput() {
        view.binding.emailInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.binding.emailInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
