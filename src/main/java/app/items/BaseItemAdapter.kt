package app.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Base of the app's FastAdapter list rows. A row names its type id and its layout (getLayoutId, or
 * getLayoutRes directly), builds its holder in createViewHolder (or onCreateViewHolder) and binds
 * it in bindViewHolder (or onBindViewHolder). The selected and enabled states are applied to the
 * row view by FastAdapter before the row's own binding runs.
 */
abstract class BaseItemAdapter : AbstractItem<BaseItemAdapter, RecyclerView.ViewHolder>() {

    /** The row's layout. Rows that override [getLayoutRes] instead need not override this. */
    open fun getLayoutId(): Int =
        throw UnsupportedOperationException("${javaClass.name} names no layout")

    override fun getLayoutRes(): Int = getLayoutId()

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = createViewHolder(v)

    open fun createViewHolder(view: View): RecyclerView.ViewHolder = onCreateViewHolder(view)

    /** A holder that only wraps the inflated view, for rows that keep no view references. */
    open fun onCreateViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        bindViewHolder(holder, payloads)
    }

    open fun bindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) = onBindViewHolder(holder, payloads)

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {}
}
