/*
 * Base binding for the order_view_manufacturer_container layout, holding a RelativeLayout root, a
 * RecyclerView for orders and a toolbar value of type l0_2. It takes no binding variables. Its
 * inflate methods delegate to DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderListBaseBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block and never reassigned.
     */
    public static final int DEFAULT_VALUE;
    public final RelativeLayout rootLayout;
    public final RecyclerView orderList;
    public final l0_2 toolbarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 passed to ViewDataBinding means there are no observable local fields. toolbarBinding
     * may be null if a subclass passes null.
     */
    public OrderListBaseBinding(Object bindingComponent, View view, RelativeLayout rootLayout, RecyclerView orderList, l0_2 toolbarBinding) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.orderList = orderList;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The result is cast to this type, so DataBindingUtil must map
     * order_view_manufacturer_container to a subclass of it.
     */
    public static OrderListBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.order_view_manufacturer_container, parent, attachToParent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static OrderListBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
