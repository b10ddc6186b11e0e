package items;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listing.ItemsAdapter;
import listing.ListItem;

public abstract class AbstractTouchListener<Item extends ListItem> implements ViewProvider<Item> {
    /**
     * Subclasses implement only onTouch; getView is final and returns null, and onReset is final
     * and empty.
     */
    public abstract boolean onTouch(View v, MotionEvent event, int position, ItemsAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {

    }

    @Override
    public final View getView(RecyclerView.c0 viewHolder) {
        return null;
    }

}
