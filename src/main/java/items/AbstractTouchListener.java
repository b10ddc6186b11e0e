/*
 * Base for item touch hooks. onTouch gets the view, the MotionEvent, the position, the adapter and
 * the item. onReset and getView are final, doing nothing and returning null.
 */
package items;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public abstract class AbstractTouchListener<Item extends IItem> implements ViewProvider<Item> {
    public abstract boolean onTouch(View v, MotionEvent event, int position, FastAdapter<Item> fastAdapter, Item item);

    @Override
    public final void onReset() {

    }

    @Override
    public final View getView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

}
