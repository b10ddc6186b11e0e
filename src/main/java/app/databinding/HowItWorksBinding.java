package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class HowItWorksBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LottieAnimationView animationView;
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Argument order (animation, close image, layout, title) is the order the subclass follows.
     * Reordering here without changing it would mis-cast its views.
     */
    public HowItWorksBinding(Object obj, View view, LottieAnimationView lottieAnimationView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(0, view, obj);
        this.animationView = lottieAnimationView;
        this.closeButton = imageView;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
    }
}
