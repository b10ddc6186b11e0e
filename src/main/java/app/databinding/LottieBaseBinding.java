package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for layouts built around a single Lottie animation view, supplied by the subclass.
 */
public abstract class LottieBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final LottieAnimationView animationView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LottieBaseBinding(Object bindingComponent, View view, LottieAnimationView animationView) {
        super(0, view, bindingComponent);
        this.animationView = animationView;
    }
}
