/*
 * Holds the views of an animation screen: a root ConstraintLayout, a Lottie animation view and two
 * text views. All four are stored as Object, so callers must cast them before use.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationViews {
    public Object animationView;
    /**
     * This is the only final field; animationView, subtitleText and titleText can be reassigned
     * after construction.
     */
    public final Object rootView;
    public Object subtitleText;
    public Object titleText;

    public AnimationViews(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }
}
