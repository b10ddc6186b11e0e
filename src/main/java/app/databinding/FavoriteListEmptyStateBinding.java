/*
 * Wraps the favourite list's empty state with view binding: a button, an image and a Lottie
 * animation view, found by id below a ConstraintLayout root. bind exposes the root a second time
 * as content, so both fields always refer to the same view. inflate builds the tree unattached and
 * adds it to the parent only when requested.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding for layout/favorite_list_empty_state.xml.
 */
public final class FavoriteListEmptyStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout content;
    public final Button gotoDiscoverBtn;
    public final ImageView image;
    public final LottieAnimationView lottieAnimation;

    private FavoriteListEmptyStateBinding(ConstraintLayout root, ConstraintLayout content, Button gotoDiscoverBtn, ImageView image, LottieAnimationView lottieAnimation) {
        this.rootView = root;
        this.content = content;
        this.gotoDiscoverBtn = gotoDiscoverBtn;
        this.image = image;
        this.lottieAnimation = lottieAnimation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FavoriteListEmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoriteListEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.favorite_list_empty_state, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static FavoriteListEmptyStateBinding bind(View view) {
        Button gotoDiscoverBtn = required(view, R.id.gotoDiscoverBtn);
        // The ids differ from the field names: image is emptyStateImage and lottieAnimation is
        // emptyCardAnimation.
        ImageView image = required(view, R.id.emptyStateImage);
        LottieAnimationView lottieAnimation = required(view, R.id.emptyCardAnimation);
        // Throws ClassCastException if the given view is not a ConstraintLayout; both casts check
        // the same object.
        return new FavoriteListEmptyStateBinding((ConstraintLayout) view, (ConstraintLayout) view, gotoDiscoverBtn, image, lottieAnimation);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
