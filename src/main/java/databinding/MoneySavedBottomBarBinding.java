/*
 * Binds the money_saved_bottom_bar layout: inflate creates the views, bind finds four children by
 * id under a ConstraintLayout root, and the private constructor keeps them. getTotalView exposes
 * the amount-value text view under a second name, so it and the field tvAmountValue reach the same
 * object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/money_saved_bottom_bar.xml.
 */
public final class MoneySavedBottomBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivImpactIcon;
    public final TextView tvAmount;
    public final TextView tvAmountValue;
    /** The info icon shown when the estimate note under the list has no room. */
    public final ImageView infoView;

    private MoneySavedBottomBarBinding(ConstraintLayout root, ImageView ivImpactIcon, TextView tvAmount, TextView tvAmountValue, ImageView infoView) {
        this.rootView = root;
        this.ivImpactIcon = ivImpactIcon;
        this.tvAmount = tvAmount;
        this.tvAmountValue = tvAmountValue;
        this.infoView = infoView;
    }

    /** The total saved, as the money-saved handlers name it. */
    public TextView getTotalView() {
        // Returns the field tvAmountValue itself, not a copy, so text set through either reference
        // shows in the same view.
        return tvAmountValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MoneySavedBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach false and attaches with addView only when asked; attachToParent
     * true with a null parent throws NullPointerException.
     */
    public static MoneySavedBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.money_saved_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static MoneySavedBottomBarBinding bind(View view) {
        ImageView ivImpactIcon = required(view, R.id.ivImpactIcon);
        TextView tvAmount = required(view, R.id.tvAmount);
        TextView tvAmountValue = required(view, R.id.tvAmountValue);
        ImageView infoView = required(view, R.id.infoView);
        // Every lookup above must succeed before the constructor runs; the cast here throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new MoneySavedBottomBarBinding((ConstraintLayout) view, ivImpactIcon, tvAmount, tvAmountValue, infoView);
    }

    /**
     * Returns the found view as whatever type the caller's variable declares; a missing id throws
     * NullPointerException whose message ends with the id's resource name.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
