package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;

    public LoadingBindingBase(Object bindingComponent, View root) {
        // Passes zero local observable fields, matching fieldCount above.
        super(0, root, bindingComponent);
    }
}
