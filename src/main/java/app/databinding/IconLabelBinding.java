/*
 * Abstract binding for a large icon button layout, giving typed access to its icon ImageView and
 * label TextView. The inflate methods build it from large_icon_button through DataBindingUtil. The
 * binding accepts no variables and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class IconLabelBinding extends ViewDataBinding {
    public static final int noId = 0;
    public final ImageView iconImage;
    public final TextView labelText;

    public IconLabelBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.iconImage = imageView;
        this.labelText = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil's generic result is returned as IconLabelBinding; if the layout maps to
        // a different binding class, this throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.large_icon_button, parent, attachToParent);
    }

    public static IconLabelBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the root view.
        return inflate(inflater, null, false);
    }
}
