package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listing.ItemsAdapter;
import listing.ListItem;

public abstract class AbstractClickListener<Item extends ListItem> implements ViewProvider<Item> {
    public abstract void onClick(View v, int position, ItemsAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {

    }

    /**
     * Not final, unlike the sibling listeners, so subclasses may override it to return a view.
     */
    @Override
    public View getView(RecyclerView.c0 viewHolder) {
        return null;
    }

}
