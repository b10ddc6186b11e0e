/*
 * Keeps each horizontal row in the discover list at its scroll offset across recycling, using the
 * fragment's bucketPositions list of title/offset pairs as shared state. When a row view leaves
 * the window, its title text and current horizontal offset are written into that list, and
 * DiscoverRowView rows also record an impression for each of their items. When a row reattaches,
 * the fragment looks up the offset by title and the inner list is scrolled by it, either at once
 * or after its next layout pass. Rows with the same title text share one saved entry.
 */
package app.discover3

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.ImpressionContextType
import analytics.ItemImpressionManager
import app.discover.DiscoverRowView
import app.discover.SupermarketBucketView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class BucketAttachListener(val fragment: DiscoverFragment) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View) {
        if (view is DiscoverRowView) {
            view.adapter.items.forEach {
                // Every adapter item gets a DISCOVER impression tagged with the row's filler type;
                // the cast throws if the row's discoverRow is not a DiscoverBucket.
                ItemImpressionManager.getOrCreate(view.context).addImpression(it, ImpressionContextType.DISCOVER, (view.discoverRow as DiscoverBucket).fillerType)
            }

            val title: String = view.binding.titleView.text.toString()
            val scrollPosition = view.binding.itemList.computeHorizontalScrollOffset()
            
            // Get current bucket positions
            val discoverFragmentPositions = fragment.bucketPositions
            // Only the first match is replaced below; any further entries with the same title stay
            // in the list.
            val positionToUpdate = discoverFragmentPositions.filter { it.first == title }.toMutableList()
            
            // Update existing position or add new one
            if (positionToUpdate.isEmpty()) {
                discoverFragmentPositions.add(Pair(title, scrollPosition))
            } else {
                val updatedPosition = Pair(positionToUpdate[0].first, scrollPosition)
                discoverFragmentPositions.remove(positionToUpdate[0])
                // The updated pair is appended, so the entry moves to the end of the list.
                discoverFragmentPositions.add(updatedPosition)
            }
        }

        if (view is SupermarketBucketView) {
            val title: String = view.binding.titleView.text.toString()
            val scrollPosition = view.binding.itemList.computeHorizontalScrollOffset()
            val discoverFragmentPositions = fragment.bucketPositions
            // Unlike the row branch, every entry with this title is removed before the new one is
            // added.
            discoverFragmentPositions.removeAll { it.first == title }
            discoverFragmentPositions.add(Pair(title, scrollPosition))
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        if (view is DiscoverRowView) {
            val savedPosition = fragment.findBucketPosition(view.binding.titleView.text.toString())
            val recyclerView = view.binding.itemList

            // scrollBy is relative to the list's current offset; when the list is not yet laid out
            // or has a layout pending, ScrollOnLayoutChange is given the offset to apply after
            // layout.
            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                recyclerView.scrollBy(savedPosition, 0)
            } else {
                recyclerView.addOnLayoutChangeListener(ScrollOnLayoutChange(savedPosition))
            }
        }

        if (view is SupermarketBucketView) {
            val position = fragment.findBucketPosition(view.binding.titleView.text.toString())
            val recyclerView = view.binding.itemList

            if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
                recyclerView.scrollBy(position, 0)
            } else {
                recyclerView.addOnLayoutChangeListener(ScrollOnLayoutChange(position))
            }
        }
    }
}
