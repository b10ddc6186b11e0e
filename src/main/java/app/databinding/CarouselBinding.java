/*
 * Binding base for the discover_carousel layout. It exposes a RecyclerView list and a LinearLayout
 * of dots as final fields. inflate obtains the binding through DataBindingUtil, and setVariable
 * takes no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final RecyclerView carouselList;

    public final LinearLayout dotsLayout;

    public CarouselBinding(Object obj, View view, RecyclerView carouselList, LinearLayout dotsLayout) {
        // Local field count 0: nothing observable is tracked.
        super(obj, view, 0);
        this.carouselList = carouselList;
        this.dotsLayout = dotsLayout;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to CarouselBinding, so the layout's registered binding must extend
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.discover_carousel, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so layout params come from the caller.
     */
    public static CarouselBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
