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
        super(bindingComponent, view, 0);
        this.animationView = animationView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
