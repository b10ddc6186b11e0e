/*
 * Abstract binding for the how-it-works layout that holds its Lottie animation, close button, root
 * layout and title. The static inflate methods go through DataBindingUtil, which builds the
 * concrete binding for discover_how_does_it_work. Its generic result is returned as
 * HowItWorksBinding, so a layout that maps to another binding type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HowItWorksBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LottieAnimationView animationView;
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public HowItWorksBinding(Object obj, View view, LottieAnimationView lottieAnimationView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        // Zero observable local fields, so no field listeners are set up.
        super(obj, view, 0);
        this.animationView = lottieAnimationView;
        this.closeButton = imageView;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static HowItWorksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.discover_how_does_it_work, parent, attachToParent);
    }

    public static HowItWorksBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false);
    }
}
