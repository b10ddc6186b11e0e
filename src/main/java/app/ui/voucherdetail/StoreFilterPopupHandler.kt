package app.ui.voucherdetail

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.content.ColorResolver
import app.observers.ViewClickListener
import app.resources.ResourcesCompatHelper
import app.ui.MaxWidthLinearLayout
import app.util.dimPopupBackground
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.FilteredStore
import java.util.Locale

/**
 * Shows the "Region filtered" info popup (terms + optional store list).
 */
class StoreFilterPopupHandler(private val activity: VoucherDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clicks before the voucher details have loaded do nothing.
        val details = activity.voucherDetails ?: return
        val showStoreList = details.filterType != FilterType.NONE
        // Turns the country code into a country name in the device's default locale, for the terms
        // text.
        val countryName = Locale("", details.countryId).displayCountry
        val filterTypeText = details.filterType.filterString
        // A null store list gives an empty list, so the title is still shown but has no rows under
        // it.
        val storeListToShow: Array<FilteredStore> = activity.filteredStores?.filterNotNull()?.toTypedArray() ?: emptyArray()

        // Create a MaxWidthLinearLayout
        val mainLayout = MaxWidthLinearLayout(activity)

        // Get the available display width and height (with padding considered).
        val display = Point()
        activity.windowManager.defaultDisplay.getSize(display)
        // The width is the display width minus 32dp, capped at 400dp. For example, at 2.625 px/dp
        // a 1080px display gives 1080 - 84 = 996px, which is under the 1050px cap, so the width is
        // 996px.
        val maxWidthPx = dpToPx(32) // 32dp total padding
        val maxHeightPx = display.y - dpToPx(32) // Full height minus padding

        // Set the max width for the popup layout.
        val maxWidth = if (display.x - maxWidthPx > dpToPx(400)) {
            dpToPx(400) // Maximum width of 400dp
        } else {
            display.x - maxWidthPx // Available width minus padding
        }

        // The layout is inflated into a new mainLayout on every click, so store rows from earlier
        // popups are never repeated.
        View.inflate(mainLayout.context, R.layout.voucher_detail_popup, mainLayout)
        mainLayout.maxHeight = maxHeightPx

        // Create the PopupWindow with the inflated layout
        val popupWindow = PopupWindow(
            mainLayout,
            maxWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT, // Adjust height to wrap content.
            true
        )

        // Access views from the inflated layout
        mainLayout.findViewById<ImageView>(R.id.ivClose).setOnClickListener(ViewClickListener(8, popupWindow as Any))

        mainLayout.findViewById<TextView>(R.id.tvTerms).text =
            activity.resources.getString(R.string.voucher_details_region_filtered, countryName)

        // Any filter type other than NONE shows the list, with its title taken from the filter
        // type.
        if (showStoreList) {
            // Show store list
            mainLayout.findViewById<TextView>(R.id.tvStoreListTitle).setText(filterTypeText)
            for (name in storeListToShow) {
                val textView = TextView(activity).apply {
                    text = name.name
                    typeface = ResourcesCompatHelper.getFont(
                        context,
                        R.font.open_sans_regular
                    )
                    setTextColor(
                        ColorResolver.getColor(
                            context,
                            R.color.neutral_80
                        )
                    )
                }
                // Rows are added in the order the stores are stored in the array.
                mainLayout.findViewById<LinearLayout>(R.id.llStoreList).addView(textView)
            }
        } else {
            // Hide store list elements
            mainLayout.findViewById<TextView>(R.id.tvStoreListTitle).visibility = View.GONE
            mainLayout.findViewById<LinearLayout>(R.id.llStoreList).visibility = View.GONE
        }

        // Show the popup centered in the activity window.
        popupWindow.showAtLocation(activity.binding.container, Gravity.CENTER, 0, 0)

        dimPopupBackground(popupWindow) // Dim the background
    }
}
