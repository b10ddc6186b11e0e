package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list paired with a dots layout. Both fields are fixed at construction.
 */
public abstract class CarouselBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final RecyclerView carouselList;

    public final LinearLayout dotsLayout;

    public CarouselBinding(Object obj, View view, RecyclerView carouselList, LinearLayout dotsLayout) {
        super(0, view, obj);
        this.carouselList = carouselList;
        this.dotsLayout = dotsLayout;
    }
}
