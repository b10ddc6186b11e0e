/*
 * Receives a loaded Lottie composition and plays it once on the dotted-line view. It then chains
 * the reveal of two further views onto that animation. The caller's animator listener is passed
 * through to ViewRevealConsumer, which attaches it to the second view's fade-in.
 */
package app.listeners;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.util.AnimatorCallbacks;

public final class CompositionLoadedListener implements LottieListener {

    public final LottieAnimationView dottedLineView;
    public final View primaryView;
    public final View secondaryView;
    public final Animator.AnimatorListener animationListener;

    public CompositionLoadedListener(LottieAnimationView lottieAnimationView, View view, TextView textView, AnimatorCallbacks animationListener) {
        this.dottedLineView = lottieAnimationView;
        this.primaryView = view;
        this.secondaryView = textView;
        this.animationListener = animationListener;
    }

    @Override
    public final void onResult(Object obj) {
        LottieComposition composition = (LottieComposition) obj;
        this.dottedLineView.setComposition(composition);
        // Repeat count 0 plays the composition a single time. The listener wrapping
        // ViewRevealConsumer is added only after playback has been started.
        this.dottedLineView.setRepeatCount(0);
        this.dottedLineView.playAnimation();
        AnimatorCallbacks callbacks = new AnimatorCallbacks(new ViewRevealConsumer(this.primaryView, this.secondaryView, this.animationListener));
        this.dottedLineView.addAnimatorListener(callbacks);
    }
}
