/*
 * Wraps the checkout_order_parcel_container layout, whose only required child is the
 * fragment_container frame. inflate builds the tree, and bind checks for that child before
 * constructing the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/**
 * View binding for layout/checkout_order_parcel_container.xml: the frame the embedded checkout
 * swaps its steps into.
 */
public final class CheckoutOrderParcelContainerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;

    private CheckoutOrderParcelContainerBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, then adds the view itself when attachToParent is true, which needs a
     * non-null parent.
     */
    public static CheckoutOrderParcelContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.checkout_order_parcel_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the container when the layout lacks it. */
    public static CheckoutOrderParcelContainerBinding bind(View view) {
        // Plain findViewById also matches the root itself. A root carrying the fragment_container
        // id would therefore pass this check and fill both fields.
        FrameLayout fragmentContainer = view.findViewById(R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.fragment_container));
        }
        // The cast needs the layout root to be a FrameLayout.
        return new CheckoutOrderParcelContainerBinding((FrameLayout) view, fragmentContainer);
    }
}
