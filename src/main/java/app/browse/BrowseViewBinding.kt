package app.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView
import com.app.tgtg.customview.DiscoverLocationView
import com.google.android.material.tabs.TabLayout

/**
 * The views of browse_view.xml that [BrowseFragment] uses: the list/map pager with its tabs, the
 * location view, the filter bar and the search view shown instead of the tabs in the experiment.
 */
class BrowseViewBinding(
    val root: RelativeLayout,
    val viewPager: ViewPager,
    val locationView: DiscoverLocationView,
    val browseSearchView: BrowseSearchViewExp,
    val tabLayout: TabLayout,
    val filterList: FilterListView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseViewBinding {
            val root = inflater.inflate(R.layout.browse_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Throws when the layout lacks one of the views, naming its id. */
        fun bind(root: View): BrowseViewBinding = BrowseViewBinding(
            root as RelativeLayout,
            find(root, R.id.browseListViewPager),
            find(root, R.id.locationView),
            find(root, R.id.browseSearchView),
            find(root, R.id.tabLayout),
            find(root, R.id.filterList),
        )

        private fun <T : View> find(root: View, id: Int): T =
            root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
