/*
 * Performs the final step of the DrareFenView intro, receiving the ended Animator once
 * buttonsContainer has scaled to full width.
 */
package app.drarefen;

import android.animation.Animator;
import android.os.Handler;

import app.util.AnimatorCallbacks;

import androidx.core.util.Consumer;


public final class FocusAnimationListener implements Consumer {
    public final DrareFenView host;
    public final AnimatorCallbacks listener;

    public FocusAnimationListener(DrareFenView host, AnimatorCallbacks listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        DrareFenView drareFenView = this.host;
        Animator animator = (Animator) obj;
        // Both fields were made unfocusable in the DrareFenView constructor, so they cannot take
        // focus until this point.
        drareFenView.binding.passwordField.setFocusable(true);
        drareFenView.binding.passwordField.setFocusableInTouchMode(true);
        drareFenView.binding.emailField.setFocusable(true);
        drareFenView.binding.emailField.setFocusableInTouchMode(true);
        // The no-argument Handler uses the calling thread's Looper, which is the UI thread running
        // this animation callback. The loading animation starts after 200 ms and plays up to half
        // its progress, and PromptFocusRunnable runs after 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new PromptFocusRunnable(drareFenView), 500L);
        handler.postDelayed(() -> { drareFenView.binding.loadingAnimation.setMaxProgress(0.5f); drareFenView.binding.loadingAnimation.playAnimation(); }, 200L);
        animator.removeListener(this.listener);
    }
}
