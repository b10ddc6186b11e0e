package items;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * The item arrives typed as IItem, not as the type parameter Item, so callers must cast.
 */
public interface ItemClickCallback<Item extends IItem> {

    /**
     * Simple interface to listen for events on an item click
     *
     * @param v        the clicked view
     * @param adapter  the adapter holding the item
     * @param item     reference to the clicked item
     * @param position the adapter position of the item
     */
    void onItemClick(View v, IAdapter adapter, IItem item, int position);
}
