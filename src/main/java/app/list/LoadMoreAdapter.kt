/*
 * Backs a RecyclerView with ListItem rows whose type codes choose data, header, footer or loading
 * views. addItems appends rows and notifies the inserted range. showLoading adds one type-4 row at
 * the end, and hideLoading removes the last row, with the loading flag keeping the two calls
 * paired. getItemViewType maps type codes to view types, and onBindViewHolder casts the holder by
 * that view type.
 */
package app.list

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBindingBase

abstract class LoadMoreAdapter<T>(adapterCallback: ItemCallback, items: ArrayList<ListItem<T>?>) : RecyclerView.Adapter<LoadMoreAdapter.ItemViewHolder>() {

	var loading = false
	val items: MutableList<ListItem<T>?>? = items
	/**
	 * View type constants; view type 0 is kept for the loading row.
	 */
	val itemType = 1
	val headerType = 2
	val footerType = 3

	fun addItems(list: List<ListItem<T>>) {
		// The insert starts at the old size, so adding 5 rows to 10 notifies positions 10 to 14.
		val oldItemSize = items!!.size
		items.addAll(list)
		notifyItemRangeInserted(oldItemSize, list.size)
	}

	fun showLoading() {
		if (!loading) {
			// The payload is null and the code is 4, which getItemViewType maps to view type 0
			// only while loading is true.
			items!!.add(ListItem<T>(null, 4))
			notifyItemInserted(items.size - 1)
		}
		loading = true
	}

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val itemViewType = getItemViewType(position)
		// Only data holders receive their item; the header and footer branches cast without
		// binding, and the loading view type calls bindItem.
		if (itemType == itemViewType) {
			(holder as DataViewHolder<T>).setItem(items?.get(position))
		} else if (headerType == itemViewType) {
			holder as HeaderViewHolder<*>
			items?.get(position)
		} else if (footerType == itemViewType) {
			holder as FooterViewHolder<*>
			items?.get(position)
		} else if (itemViewType == 0) {
			holder.bindItem()
		}
	}

	/**
	 * A null list counts as zero rows.
	 */
	final override fun getItemCount() = items?.size ?: 0


	// Item types: 1 = data, 2 = header, 3 = footer, 4 = loading (shown as view type 0)
	final override fun getItemViewType(position: Int): Int {
		// A null entry reads as code 0 here, so only a real code 4 row becomes the loading view,
		// and only while loading is set.
		if (loading && 4 == (items?.get(position)?.type ?: 0)) {
			return 0
		}
		val type: Int
		if (1 == (items?.get(position)?.type ?: 0)) {
			type = itemType
		} else if (2 == (items?.get(position)?.type ?: 0)) {
			type = headerType
		} else if (3 == (items?.get(position)?.type ?: 0)) {
			type = footerType
		} else {
			type = itemType
		}
		return type
	}

	fun hideLoading() {
		// With a null or empty list, only the flag is reset and nothing is removed.
		if (items.isNullOrEmpty()) {
			loading = false
			return
		}

		if (loading) {
			// It removes whatever row is last, which is the loading row if nothing was appended
			// after showLoading.
			val index = items.size - 1
			items.removeAt(index)
			notifyItemRemoved(index)
		}
		loading = false
	}

	internal abstract class HeaderViewHolder<T> protected constructor() : ItemViewHolder(null) {
		final override fun bindItem() {}
	}

	internal abstract class FooterViewHolder<T> protected constructor() : ItemViewHolder(null) {
		final override fun bindItem() {}
	}

	abstract class DataViewHolder<T>(binding: ViewDataBinding, adapterCallback: ItemCallback) : ItemViewHolder(binding.root) {
		override fun bindItem() {}
		open fun setItem(item: ListItem<T>?) {}
	}

	abstract class ItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
		abstract fun bindItem()
	}

	class LoadingViewHolder(loadItemBinding: LoadingBindingBase) : ItemViewHolder(loadItemBinding.root) {
		override fun bindItem() {}

	}
}
