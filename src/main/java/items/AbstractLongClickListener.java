package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listing.ItemsAdapter;
import listing.ListItem;

public abstract class AbstractLongClickListener<Item extends ListItem> implements ViewProvider<Item> {
    public abstract boolean onLongClick(View v, int position, ItemsAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {
    }

    /**
     * Final with a null result, so subclasses cannot supply a view; onReset is likewise a final
     * no-op.
     */
    @Override
    public final View getView(RecyclerView.c0 viewHolder) {
        return null;
    }
}
