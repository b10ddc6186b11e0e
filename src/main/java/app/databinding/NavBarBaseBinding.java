/*
 * Base binding for the cookies_detail_dialog_fragment layout, holding a back button, a content
 * container and a title passed in by a subclass. It takes no binding variables. Its inflate
 * methods let DataBindingUtil choose the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class NavBarBaseBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block and not changed anywhere here.
     */
    public static final int DEFAULT_VALUE;
    public final ImageButton backButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 passed up declares no observable local fields for ViewDataBinding to watch.
     */
    public NavBarBaseBinding(Object bindingComponent, View view, ImageButton backButton, LinearLayout contentLayout, TextView titleText) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The return value depends on DataBindingUtil mapping cookies_detail_dialog_fragment to a
     * subclass of this type.
     */
    public static NavBarBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cookies_detail_dialog_fragment, parent, attachToParent);
    }

    /**
     * Uses no parent and does not attach, leaving it to the caller to place the root view.
     */
    public static NavBarBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
