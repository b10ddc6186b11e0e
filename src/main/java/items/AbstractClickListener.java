/*
 * Base for item click hooks. onReset is a final no-op, and getView returns null but, unlike
 * onReset, can be overridden to return a view.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractClickListener<Item extends IItem> implements ViewProvider<Item> {
    public abstract void onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {

    }

    @Override
    public View getView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

}
