/*
 * Gives typed access to the header layout. inflate builds the view and optionally attaches it, and
 * bind requires infoView under the root before wrapping both in a new binding.
 * MoneySavedActivityBinding also calls bind directly with its included header view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/money_saved_header.xml.
 */
public final class MoneySavedHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView infoView;

    private MoneySavedHeaderBinding(ConstraintLayout root, ImageView infoView) {
        this.rootView = root;
        this.infoView = infoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoneySavedHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MoneySavedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout's root; attaching is done by
        // addView when asked, which needs a non-null parent.
        View view = inflater.inflate(R.layout.money_saved_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedHeaderBinding bind(View view) {
        ImageView infoView = required(view, R.id.infoView);
        // The cast requires the root to be a ConstraintLayout.
        return new MoneySavedHeaderBinding((ConstraintLayout) view, infoView);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // The message carries the full resource name of the missing id, in package:type/entry
            // form.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
