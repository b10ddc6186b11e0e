package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listing.ListItem;

/**
 * Provides a {@link View} from a given {@link RecyclerView.c0}.
 */
public interface ViewProvider<Item extends ListItem> {
    /**
     * @param viewHolder the {@link RecyclerView.c0} from which to pick a {@link View}
     * @return the chosen {@link View}
     */
    View getView(RecyclerView.c0 viewHolder);

    /**
     * The abstract listeners in this package all make this a final no-op.
     */
    void onReset();
}
