package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields of its own; only what the superclass keeps.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
