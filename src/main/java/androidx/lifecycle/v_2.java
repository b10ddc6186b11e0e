package androidx.lifecycle;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The app's binding for the black pay button under its shrunk name: a = the button's
 * RelativeLayout, which is the whole layout (GooglePayContainerBinding.root).
 */
public final class v_2 extends GooglePayContainerBinding {
    public final RelativeLayout a;

    public v_2(RelativeLayout a) {
        super(a);
        this.a = a;
    }

    @Override
    public RelativeLayout getRoot() {
        return a;
    }
}
