package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;

public abstract class OptInTemplateBinding extends ViewDataBinding {
    public final Button acceptButton;
    public final LottieAnimationView animationView;
    public final TextView bodyText;
    public final Button declineButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView headerImage;
    public final ImageView logoImage;
    public final TextView titleText;

    /**
     * Parameter order differs from field order (the views come in their ids' alphabetical order).
     * The first Button is btnNegative, the declineButton, and the second btnPositive, the
     * acceptButton; the first TextView is description, the bodyText, and the second header, the
     * titleText. The first ConstraintLayout is contentLayout and the second footerLayout. The
     * first ImageView is headerImage and the last logoImage.
     */
    public OptInTemplateBinding(Object obj, View view, LottieAnimationView lottieAnimationView, ImageView imageView, Button button, Button button2, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, ImageView imageView2) {
        super(obj, view, 0);
        this.acceptButton = button2;
        this.animationView = lottieAnimationView;
        this.headerImage = imageView;
        this.declineButton = button;
        this.contentLayout = constraintLayout;
        this.titleText = textView2;
        this.footerLayout = constraintLayout2;
        this.bodyText = textView;
        this.logoImage = imageView2;
    }

    public static OptInTemplateBinding inflate(LayoutInflater layoutInflater) {
        // Reading the default component makes sure DataBindingUtil and its static mapper are initialized
        // The result is cast to OptInTemplateBinding. The opt_in_template layout must yield this
        // binding type, or the cast throws ClassCastException.
        return (OptInTemplateBinding) ViewDataBinding.inflateInternal(layoutInflater, com.app.tgtg.R.layout.opt_in_template, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
