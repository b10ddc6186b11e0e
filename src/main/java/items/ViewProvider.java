package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * Provides a {@link View} from a given {@link RecyclerView.ViewHolder}.
 */
public interface ViewProvider<Item extends IItem> {
    /**
     * @param viewHolder the {@link RecyclerView.ViewHolder} from which to pick a {@link View}
     * @return the chosen {@link View}
     */
    View getView(RecyclerView.ViewHolder viewHolder);

    /**
     * The abstract listeners in this package all make this a final no-op.
     */
    void onReset();
}
