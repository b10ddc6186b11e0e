/*
 * Groups a LottieAnimationView, an AppCompatButton and a left and right ImageView into one object
 * with final fields, set once from the constructor. Nothing is looked up or checked here.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieButtonHolder {
    public final LottieAnimationView animationView;
    public final AppCompatButton actionButton;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public LottieButtonHolder(ConstraintLayout rootLayout, LottieAnimationView animationView, AppCompatButton actionButton, ImageView leftIcon, ImageView rightIcon) {
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
