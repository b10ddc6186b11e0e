/*
 * Holds the views of the wait-for-third-party layout: a Lottie logo animation, a cancel button,
 * two description texts and a payment logo image. Inflation goes through bind, which looks up all
 * five children before construction. The animation is exposed under two field names that point to
 * the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding for layout/wait_for_third_party_view.xml.
 */
public final class AnimatedFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animationLogo;
    public final Button btnCancel;
    public final TextView descriptionBottom;
    public final TextView descriptionMiddle;
    public final ImageView paymentLogo;
    /** The logo animation under the name the composition listener uses. */
    public final LottieAnimationView animationView;

    /**
     * Public, unlike the other bindings' constructors, so code other than bind can build one. Bind
     * itself passes only views it has found.
     */
    public AnimatedFragmentBinding(ConstraintLayout root, LottieAnimationView animationLogo, Button btnCancel, TextView descriptionBottom, TextView descriptionMiddle, ImageView paymentLogo) {
        this.rootView = root;
        this.animationLogo = animationLogo;
        this.btnCancel = btnCancel;
        this.descriptionBottom = descriptionBottom;
        this.descriptionMiddle = descriptionMiddle;
        this.paymentLogo = paymentLogo;
        // Same reference as animationLogo, not a second view, so starting, stopping or listening
        // on either one affects the single animation on screen.
        this.animationView = animationLogo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AnimatedFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnimatedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always receives this layout's ConstraintLayout root. When
        // attachToParent is true, the parent must be non-null for the addView below.
        View view = inflater.inflate(R.layout.wait_for_third_party_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static AnimatedFragmentBinding bind(View view) {
        LottieAnimationView animationLogo = required(view, R.id.animationLogo);
        Button btnCancel = required(view, R.id.btnCancel);
        // Layout ids use underscores while the fields use camel case, so description_bottom fills
        // descriptionBottom and description_middle fills descriptionMiddle.
        TextView descriptionBottom = required(view, R.id.description_bottom);
        TextView descriptionMiddle = required(view, R.id.description_middle);
        ImageView paymentLogo = required(view, R.id.paymentLogo);
        return new AnimatedFragmentBinding((ConstraintLayout) view, animationLogo, btnCancel, descriptionBottom, descriptionMiddle, paymentLogo);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
