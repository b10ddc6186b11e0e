package items;

import android.view.View;

import listing.ItemProvider;
import listing.ListItem;

/**
 * The item arrives typed as ListItem, not as the type parameter Item, so callers must cast.
 */
public interface ItemClickCallback<Item extends ListItem> {

    /**
     * Simple interface to listen for events on an item click
     *
     * @param v        the clicked view
     * @param adapter  the adapter holding the item
     * @param item     reference to the clicked item
     * @param position the adapter position of the item
     */
    void onItemClick(View v, ItemProvider adapter, ListItem item, int position);
}
