/*
 * Layout that inflates the multiple-store view and loads the given URL into its logo as a circular
 * image.
 */
package app.map

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.tgtg.R
import app.util.loadCircleImage

class MultipleStoreView2(context: Activity, url: String) : LinearLayout(
    context, null, 0
) {
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        inflate(context, R.layout.multiple_store_view, this)
        (getCachedView(R.id.logo) as ImageView).findViewById<ImageView>(R.id.logo).apply {
            loadCircleImage(activity = context, str = url, imageView = this)
        }

   }

    /**
     * Caches findViewById results per id. getOrPut treats a stored null as absent, so a missing
     * view is searched for again on each call.
     */
    private fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id)
        }
    }
}
