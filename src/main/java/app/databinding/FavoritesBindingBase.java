/*
 * Holds the four views of the favorites empty-state layout: an animation, an image, an action
 * button and the root constraint layout. It tracks no observable fields and takes no variables,
 * and subclasses supply the rebind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FavoritesBindingBase extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final Button actionButton;

    public FavoritesBindingBase(Object bindingComponent, View root, LottieAnimationView animationView, ConstraintLayout rootLayout, ImageView imageView, Button actionButton) {
        // 0 is the number of observable local fields this layout tracks.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
