/*
 * Gives typed access to a month entry of an order list: monthText, magicBagsSavedText and the
 * monthlyOrdersList RecyclerView. It also inflates that layout through DataBindingUtil. A subclass
 * maps the views and passes them to the constructor. setVariable refuses every variable, so
 * nothing is bound by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MonthlyOrdersBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    public final RecyclerView monthlyOrdersList;
    public final TextView monthText;
    public final ConstraintLayout rootLayout;
    public final TextView magicBagsSavedText;

    public MonthlyOrdersBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.monthlyOrdersList = recyclerView;
        this.magicBagsSavedText = textView;
        this.monthText = textView2;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static MonthlyOrdersBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class for order_list_month_item. If that class is not
        // a MonthlyOrdersBaseBinding, the return fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.order_list_month_item, parent, attachToParent);
    }

    public static MonthlyOrdersBaseBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes and returns it
        // unattached, so the caller must add it to a parent.
        return inflate(inflater, null, false);
    }
}
