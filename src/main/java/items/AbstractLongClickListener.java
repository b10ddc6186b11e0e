/*
 * Base for item long-click hooks. onLongClick returns a boolean, while onReset and getView are
 * final, doing nothing and returning null.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractLongClickListener<Item extends IItem> implements ViewProvider<Item> {
    public abstract boolean onLongClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {
    }

    @Override
    public final View getView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }
}
