package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.l0_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the order list layout. toolbarBinding may be null, because OrderListBinding passes null
 * when no toolbar view was mapped.
 */
public abstract class OrderListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final RelativeLayout rootLayout;
    public final RecyclerView orderList;
    public final l0_2 toolbarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public OrderListBaseBinding(Object bindingComponent, View view, RelativeLayout rootLayout, RecyclerView orderList, l0_2 toolbarBinding) {
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.orderList = orderList;
        this.toolbarBinding = toolbarBinding;
    }
}
