/*
 * Holds popup content and actions in mutable fields; show() builds a new PopupWindow from the
 * confirm_popup layout on each call, so fields must be set before it runs. Text elements appear
 * only when their field is non-null, and the cover only when coverRes is not -1; otherwise the
 * view is set to GONE. The positive button runs positiveAction and then dismisses. In HTML
 * descriptions, links are replaced by AllergenLinkSpan, which records the URL and tracks the open
 * when online, or shows a toast when offline. After the popup is shown, the background is dimmed
 * and a one-shot layout listener may hide the cover.
 */
package app.ui

import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import app.checkout.HtmlUtils
import app.click.ClickListenerAdapter
import app.drarefen.AnimationEndListener
import settings.AppSettings2
import app.util.dimPopupBackground
import app.util.dpToPx
import app.util.isNetworkConnected
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView
import androidx.core.content.ContextCompat

class ConfirmPopupBuilder(private val activity: Activity?) {
    var allowDismiss = false
    var anchorView: View? = null
    /**
     * A value of -1 means no cover: show() hides the image view instead of setting a resource.
     */
    var coverRes: Int = -1
    var description: CharSequence? = null
    var dismissAction: (() -> Unit)? = null
    /**
     * show() passes this to both setFocusable and setOutsideTouchable.
     */
    var focusable = true
    var isHtmlDescription = false
    /**
     * A pixel height written onto the image's layout params when above 0, even if the image is
     * hidden; 0 keeps the layout's own height.
     */
    var maxImageHeight: Int = 0
    var negativeAction: (() -> Unit)? = null
    var negativeText: String? = null
    /**
     * The setter is private, so callers assign this through setPositiveAction; when it is null,
     * the positive click only dismisses.
     */
    var positiveAction: (() -> Unit)? = null
        private set
    var positiveBackgroundRes: Int? = null
    var positiveText: String? = null
    var title: String? = null
    var allCaps = true
    var fadeInAnimation = false

    /**
     * The resource setters resolve the string at call time; with a null activity the field becomes
     * null, and show() hides that element.
     */
    fun setDescriptionRes(res: Int) {
        description = activity?.resources?.getString(res)
    }

    fun setNegativeTextRes(res: Int) {
        negativeText = activity?.resources?.getString(res)
    }

    fun setPositiveAction(positiveBtnAction: () -> Unit) {
        positiveAction = positiveBtnAction
    }

    fun setPositiveTextRes(res: Int) {
        positiveText = activity?.resources?.getString(res)
    }

    fun setTitleRes(res: Int) {
        title = activity?.resources?.getString(res)
    }

    /** Java forms of the resource setters: an Int argument is a string resource. */
    fun setTitle(res: Int) = setTitleRes(res)

    fun setPositiveText(res: Int) = setPositiveTextRes(res)

    fun setNegativeText(res: Int) = setNegativeTextRes(res)

    fun show() {
        // No popup is built for a missing or finishing activity, and the call does nothing.
        if (activity == null || activity.isFinishing) {
            return
        }
        // The popup root is a MaxWidthLinearLayout; its maxHeight caps the popup at display height
        // minus 32dp.
        val linearLayout = MaxWidthLinearLayout(activity)
        val point = Point()
        activity.windowManager.defaultDisplay.getSize(point)
        // Display width minus 32dp. For example, 1080 pixels with dpToPx(32) = 96 gives 984, which
        // leaves 48 pixels on each side once the popup is centered.
        val popupWidth = point.x - dpToPx(32)
        val popupMaxHeight = point.y - dpToPx(32)
        View.inflate(linearLayout.context, R.layout.confirm_popup, linearLayout)
        linearLayout.maxHeight = popupMaxHeight
        // -2 is LayoutParams.WRAP_CONTENT, so the height follows the content up to the root's
        // maxHeight.
        val popupWindow = PopupWindow(linearLayout, popupWidth, -2)
        val tvTitle = linearLayout.findViewById<View>(R.id.tvTitle) as TextView
        val tvDescription = linearLayout.findViewById<View>(R.id.tvDescription) as TextView
        val btnPositive = linearLayout.findViewById<View>(R.id.btnPositive) as Button
        val btnNegative = linearLayout.findViewById<View>(R.id.btnNegative) as Button
        val imageView = linearLayout.findViewById<View?>(R.id.ivCover) as ImageView
        val bottomFadingScrollView = linearLayout.findViewById<View>(R.id.svDescription) as BottomFadingScrollView
        if (title != null) {
            tvTitle.text = title
        } else {
            tvTitle.setVisibility(View.GONE)
        }
        if (coverRes != -1) {
            imageView.setImageResource(coverRes)
        } else {
            imageView.setVisibility(View.GONE)
        }
        if (maxImageHeight > 0) {
            imageView.getLayoutParams().height = maxImageHeight
        }
        // 8 is View.GONE, so this runs only when title was null. The description then gets a 24dp
        // top margin, and the cast requires its parent in the layout to be a FrameLayout.
        if (tvTitle.getVisibility() == 8) {
            val layoutParams2 = tvDescription.getLayoutParams() as FrameLayout.LayoutParams
            layoutParams2.setMargins(0, dpToPx(24), 0, 0)
            tvDescription.setLayoutParams(layoutParams2)
        }
        if (isHtmlDescription && description != null) {
            tvDescription.setLinkTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    R.color.green_10
                )
            )
            // LinkMovementMethod routes taps to the spans' onClick; without it the links would not
            // react.
            tvDescription.setMovementMethod(LinkMovementMethod.getInstance())
            // API 24 and above use HtmlUtils.formatHtml; older versions use the one-argument
            // Html.fromHtml.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                HtmlUtils.formatHtml(description.toString())
            } else {
                Html.fromHtml(description.toString())
            }
            // The result is copied into a SpannableString because spans can only be removed and
            // set on a Spannable.
            val spannable = SpannableString(spanned)
            // Replace the plain links with spans that open the allergens page in the app
            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                val allergenLinkSpan = AllergenLinkSpan(span.getURL())
                spannable.removeSpan(span)
                // The replacement covers the same range, so the link text stays the same and only
                // its click behavior changes.
                spannable.setSpan(allergenLinkSpan, spanStart, spanEnd, 0)
            }
            tvDescription.setText(spannable)
        } else if (description != null) {
            tvDescription.text = description
        } else {
            tvDescription.setVisibility(View.GONE)
        }
        if (positiveBackgroundRes != null) {
            btnPositive.background = activity.getDrawable(positiveBackgroundRes!!)
        }
        if (positiveText != null) {
            btnPositive.text = positiveText
        } else {
            btnPositive.setVisibility(View.GONE)
        }
        // The action runs before the dismiss; when the action is null, the click still dismisses.
        btnPositive.setOnClickListener {
            positiveAction?.invoke()
            popupWindow.dismiss()
        }
        // This cast requires the negative button's parent to be a LinearLayout; the button gets a
        // 4dp top margin.
        val layoutParams3 = btnNegative.getLayoutParams() as LinearLayout.LayoutParams
        layoutParams3.setMargins(0, dpToPx(4), 0, 0)
        btnNegative.setLayoutParams(layoutParams3)
        btnNegative.setAllCaps(allCaps)
        if (negativeText != null) {
            btnNegative.text = negativeText
        } else {
            btnNegative.visibility = View.GONE
        }
        btnNegative.setTypeface(
            ResourcesCompat.getFont(
                activity,
                R.font.gilroy_bold
            )
        )
        // Negative clicks go through a ClickListenerAdapter wrapping AnimationEndListener, which
        // is given this builder, 1 and the popup; show() itself never reads negativeAction or
        // dismissAction.
        btnNegative.setOnClickListener(
            ClickListenerAdapter(
                AnimationEndListener(
                    this,
                    1,
                    popupWindow
                )
            ) as View.OnClickListener
        )
        popupWindow.setFocusable(focusable)
        popupWindow.setOutsideTouchable(focusable)
        if (fadeInAnimation) {
            popupWindow.animationStyle = R.anim.fade_in_duration_500
        }
        if (anchorView != null) {
            // 17 is Gravity.CENTER with zero offsets, so both branches center the popup in the
            // window of the chosen view.
            popupWindow.showAtLocation(anchorView, 17, 0, 0)
        } else {
            popupWindow.showAtLocation(activity.findViewById<View>(android.R.id.content), 17, 0, 0)
        }
        dimPopupBackground(popupWindow)
        // Attached after showing. On the first layout, FadeHintLayoutListener hides the cover if
        // the description overflows its scroll view, then removes itself.
        val viewTreeObserver = bottomFadingScrollView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(
                FadeHintLayoutListener(
                    bottomFadingScrollView,
                    imageView
                )
            )
        }
    }

    /**
     * An inner class, so onClick can reach the builder's activity; the URL comes from the original
     * URLSpan.
     */
    inner class AllergenLinkSpan(link: String) : URLSpan(link) {
        override fun onClick(view: View) {
            val activity = this@ConfirmPopupBuilder.activity ?: return
            // Online, the URL opens in the web view (setSetting) and the open is tracked.
            // Offline, only a short toast is shown.
            if (isNetworkConnected(activity)) {
                val link = url
                AppSettings2.setSetting(
                    activity,
                    "allergensCustomUrl",
                    link,
                    R.string.item_view_description_tab_text,
                    false
                )
                EventTrackingManager.trackEventWithAttribute(
                    AnalyticsAction.ACTION_OPEN_ALLERGENS_INFO_URL,
                    "Source",
                    "Allergens_Screen_Popup"
                )
                return
            }
            Toast.makeText(
                activity,
                activity.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
