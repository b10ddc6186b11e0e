/*
 * Shows an icon, a title and a text line whose links can open in an in-app web view. When
 * linkFragment is given, linkText is used as a format pattern whose two arguments wrap part of the
 * text in an HTML anchor. That HTML is parsed into spans, and each URL span is swapped for a
 * ManufacturerLinkSpan, so clicks go through the network check, web view and analytics. Without
 * linkFragment, linkText is shown as plain text. highlighted selects both the link colour and the
 * analytics event sent.
 */
package app.ui

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.checkout.HtmlUtils
import app.databinding.IconTextBinding
import app.util.isNetworkConnected
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.res.ColorResolver
import settings.AppSettings2
import com.app.tgtg.R

class ReservationAlertView(
    activity: FragmentActivity,
    @DrawableRes iconDrawableRes: Int,
    text: String?,
    linkText: String,
    var badgeIndex: Int?,
    linkFragment: String?,
    private val highlighted: Boolean,
    private val itemId: String,
    private val storeId: String
) : LinearLayout(activity) {
    val activity: Activity = activity
    private var binding: IconTextBinding

    /**
     * Opens the link only when the network is connected and URLUtil accepts the URL; otherwise it
     * shows a short no-connection toast.
     */
    inner class ManufacturerLinkSpan(private val url: String, private val activity: Activity) :
        URLSpan(url) {
        override fun onClick(widget: View) {
            if (isNetworkConnected(context) && URLUtil.isValidUrl(url)) {
                AppSettings2.openWebView(activity, "allergensManufacturer", url, R.string.item_view_description_tab_text, true)
                // The tracked event depends on where this view is shown
                if (highlighted) {
                    EventTrackingManager.trackEventWithProperties(
                        AnalyticsAction.SCREEN_MANUFACTURERS_ALLERGENS,
                        mapOf(
                            "Source" to "Buy_Parcel_Popup",
                            "Item_Id" to itemId,
                            "Store_Id" to storeId
                        )
                    )
                } else {
                    EventTrackingManager.trackEventWithAttribute(
                        AnalyticsAction.ACTION_OPEN_ALLERGENS_INFO_URL,
                        "Source",
                        "Embedded_Checkout_Screen"
                    )
                }
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Passes a null linkFragment, false for highlighted and empty item and store IDs. Views built
     * this way therefore always show linkText as plain text and never create link spans.
     */
    constructor(
        activity: FragmentActivity,
        @DrawableRes iconDrawableRes: Int,
        text: String,
        linkText: String,
        badgeIndex: Int?
    ) : this(activity, iconDrawableRes, text, linkText, badgeIndex, null, false, "", "")

    init {
        binding = IconTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivIcon.setImageResource(iconDrawableRes)
        binding.tvTitle.text = text
        if (linkFragment != null) {
            // For example, linkText "Read %s here%s" with linkFragment "info" becomes "Read <a
            // href='info'>here</a>".
            val fullResText = String.format(linkText, "<a href='$linkFragment'>", "</a>")

            @Suppress("DEPRECATION")
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) HtmlUtils.formatHtml(fullResText) else Html.fromHtml(
                    fullResText
                )

            val ss = SpannableString(spanned)

            binding.tvText.setLinkTextColor(
                ColorResolver.getColorStateList(context, if (highlighted) R.color.neutral_60 else R.color.green_10)
            )

            // Each span is removed and re-added over the same start and end. The visible link text
            // stays the same, while taps now reach ManufacturerLinkSpan.onClick.
            val urls = ss.getSpans(0, ss.length, URLSpan::class.java)
            for (span in urls) {
                val spanStart = ss.getSpanStart(span)
                val spanEnd = ss.getSpanEnd(span)
                ss.removeSpan(span)
                ss.setSpan(ManufacturerLinkSpan(span.url, activity), spanStart, spanEnd, 0)
            }
            // LinkMovementMethod routes taps to the spans' onClick; without it the links do not
            // react.
            binding.tvText.movementMethod = LinkMovementMethod.getInstance()
            binding.tvText.text = ss
        } else {
            binding.tvText.text = linkText
        }
        // Index 0 hides the separator; a null or any other index leaves it as laid out.
        badgeIndex?.let {
            if (it == 0) {
                binding.separator.visibility = View.GONE
            }
        }
    }
}
