package app.map

import android.view.View
import app.browse.items.ItemViewAdapter
import app.settings.AppSettings2

class ItemClickHandler(private val fragment: BrowseListFragment) :
    (View?, wj.c_2<zj.a_2<*, *>>, zj.a_2<*, *>?, Int) -> Unit {

    override fun invoke(view: View?, adapter: wj.c_2<zj.a_2<*, *>>, item: zj.a_2<*, *>?, position: Int) {
        // Clicks on any other row type do nothing.
        if (item is ItemViewAdapter) {
            AppSettings2.openItemDetails(
                fragment.requireActivity(),
                item.item?.information?.itemId!!,
                null,
                trackingOrigin = "BROWSE",
                analyticsScreenName = "Screen_Browse_List"
            )
        }
    }
}
