/*
 * Binds a StoreInformation to a store card: assigning item fills the name, branch, cover image,
 * logo, distance and accessibility description. Every view lookup goes through getCachedView,
 * which remembers findViewById results by id, so rebinding the same view does not search the
 * hierarchy again. Image loading needs the hosting Activity, which is found from the view's
 * context.
 */
package app.discover2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.isNullOrEmpty
import app.util.loadCircleImage
import app.util.loadImage
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

class SupermarketView(context: Context) : LinearLayout(context, null, 0) {
    init {
        // Adds the layout's children to this view; item must only be set after this, because
        // getCachedView finds its views among them.
        inflate(context, R.layout.discover_supermarket_view, this)
    }

    /**
     * Only views that were found are stored here, so an id missing from the layout is searched
     * again on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    var item: StoreInformation? = null
        set(value) {
            field = value
            // Null is stored in the field first and then fails this assertion, so callers must
            // assign a non-null store.
            with(value!!) {

                if (storeName.isNullOrEmpty()) {
                    // Hide the store name TextView if no store name is present
                    (getCachedView(R.id.storeName) as TextView).visibility = GONE
                } else {
                    // Set text for store name TextView
                    (getCachedView(R.id.storeName) as TextView).text = storeName
                    // Show the store name TextView
                    (getCachedView(R.id.storeName) as TextView).visibility = VISIBLE
                }

                if (branch.isNullOrEmpty()) {
                    // Hide the branch name TextView if no branch name is present
                    (getCachedView(R.id.branchName) as TextView).visibility = GONE
                } else {
                    // Set text for branch name TextView
                    (getCachedView(R.id.branchName) as TextView).text = branch
                    // Show the branch name TextView
                    (getCachedView(R.id.branchName) as TextView).visibility = VISIBLE
                }

                // The let ignores its argument. A null or empty URL sets the image to transparent,
                // so a rebound card does not keep the previous store's picture.
                coverImage.currentUrl.let {
                    if (coverImage.currentUrl.isNullOrEmpty()) {
                        (getCachedView(R.id.storeCoverImage) as ImageView).setImageResource(android.R.color.transparent)
                    } else {
                        loadImage(
                            activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity,
                            str = coverImage.currentUrl,
                            imageView = getCachedView(R.id.storeCoverImage) as ImageView
                        )
                    }
                }
                logoPicture.currentUrl.let {
                    if (logoPicture.currentUrl.isNullOrEmpty()) {
                        (getCachedView(R.id.ivStoreLogo) as ImageView).setImageResource(android.R.color.transparent)
                    } else {
                        // The logo uses the circular loader, while the cover image uses the plain
                        // one.
                        loadCircleImage(
                            activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity,
                            str = logoPicture.currentUrl,
                            imageView = getCachedView(R.id.ivStoreLogo) as ImageView
                        )
                    }
                }
                (getCachedView(R.id.distance) as TextView).text =
                    FavouritesWidgetHelper.formatDistance(distance)

                // The cast is nullable, so a layout without clContainer gets no content
                // description.
                val clContainer = getCachedView(R.id.clContainer) as CardView?
                clContainer?.contentDescription = StringBuilder().apply {
                    // A null name or branch becomes an empty string. For example, name "Corner",
                    // branch null and a formatted distance D give "Corner... ... D... ".
                    append("${storeName ?: ""}")
                    append("... ")
                    append("${branch ?: ""}")
                    append("... ")
                    append(FavouritesWidgetHelper.formatDistance(distance))
                    append("... ")
                }.toString()
            }
        }

    fun getCachedView(id: Int): View? {
        return this.viewCache.getOrPut(id) {
            // The return leaves getCachedView itself, because getOrPut is inline, so a missing
            // view returns null without being cached.
            this.findViewById(id) ?: return null
        }
    }
}
