package androidx.lifecycle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The app's view binding of the Google Pay button row (the RelativeLayout that holds the black
 * pay button): the whole layout is its root. The checkout shows this row instead of the
 * standalone Google Pay view once Google Pay is available. (Its shrunk name v_2 extends it.)
 */
public class GooglePayContainerBinding implements ViewBinding {
    public final RelativeLayout root;

    public GooglePayContainerBinding(RelativeLayout root) {
        this.root = root;
    }

    /** Binds the row; throws ClassCastException when the view is not the row's RelativeLayout. */
    public static GooglePayContainerBinding bind(View rootView) {
        return new GooglePayContainerBinding((RelativeLayout) rootView);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
