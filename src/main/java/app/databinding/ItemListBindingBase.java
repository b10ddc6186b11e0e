/*
 * Base binding holding a list screen's title, browse label and RecyclerView, filled once by the
 * subclass constructor from views it looked up by id; it accepts no data-binding variables and
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView browseLabel;
    public final RecyclerView itemList;
    public final TextView titleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ItemListBindingBase(final Object o, final View view, final TextView browseLabel, final RecyclerView itemList, final TextView titleView) {
        // 0 is the number of observable fields.
        super(o, view, 0);
        this.browseLabel = browseLabel;
        this.itemList = itemList;
        this.titleView = titleView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
