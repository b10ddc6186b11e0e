/*
 * Base for item hooks that need only onActivate. onReset does nothing, getView returns null, and
 * subclasses cannot override either.
 */
package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

public abstract class AbstractActivateListener<Item extends IItem> implements ViewProvider<Item> {
    public abstract void onActivate();

    @Override
    public final void onReset() {

    }

    @Override
    public final View getView(RecyclerView.ViewHolder viewHolder) {
        return null;
    }

}
