package androidx.lifecycle;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The app's binding for the black pay button under its shrunk name: a = the button's
 * RelativeLayout, which is the whole layout.
 */
public final class v_2 implements ViewBinding {
    public final RelativeLayout a;

    public v_2(RelativeLayout a) {
        this.a = a;
    }

    @Override
    public RelativeLayout getRoot() {
        return a;
    }
}
