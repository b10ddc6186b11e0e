/*
 * Builds and shows a full-width confirmation popup whose picture, texts and button behaviour
 * depend on a numeric state. showState inflates a fresh content view on every call, sizes and
 * styles the window, then fills it in two passes over the same state before showing it at the
 * bottom of the activity's content view. The positive button gets a click handler that holds this
 * popup, so the handler can dismiss it. State 3's handler also runs dismissListener, so callers
 * must set that before the button is clicked.
 */
package app.helpdesk2

import android.app.Activity
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.insets.BaseInsetsActivity
import com.app.tgtg.R
import app.util.HttpErrors

class ConfirmationPopup(activity: BaseInsetsActivity) : PopupWindow() {
    /**
     * PopupDismissClickHandler runs this right after dismissing, and skips it when it is null.
     */
    var dismissListener: Runnable? = null
    val activity: Activity = activity

    fun showState(state: Int) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.msg_sent_confirm_email, null)
        // On API 21 the height is computed by hand as display height minus status bar, e.g. 1920 −
        // 72 = 1848 px; if the status bar dimen is not found it counts as 0. Other versions match
        // the parent.
        height = if (Build.VERSION.SDK_INT == 21) run {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight =
                if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
            size.y - statusBarHeight
        } else ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // -1 as an ARGB int is opaque white.
        setBackgroundDrawable(ColorDrawable(-1))
        elevation = 20.0f
        // The popup is not focusable, so key events such as Back keep going to the activity
        // window.
        isFocusable = false
        // 1: email confirmed, 3: auto refund, anything else: thanks for the input
        when (state) {
            1 -> contentView.findViewById<ImageView>(R.id.image)
                    .setImageResource(R.drawable.carrot_plane)
            3 -> contentView.findViewById<ImageView>(R.id.image)
                    .setImageResource(R.drawable.carrot_plane)
            else -> contentView.findViewById<ImageView>(R.id.image)
                    .setImageResource(R.drawable.camrambola_shining_star)
        }
        // For example, state 2 falls into both else branches, which give the star picture, the
        // thanks texts and ThanksClickHandler.
        when (state) {
            1 -> {
                contentView.findViewById<TextView>(com.appboy.R.id.title)
                    .setText(R.string.contact_us_email_confirmed_title)
                contentView.findViewById<TextView>(R.id.description)
                    .setText(R.string.contact_us_email_confirmed_description)
                contentView.findViewById<TextView>(R.id.btnPositive)
                    .setText(R.string.contact_us_thanks_for_input_positive_btn)
                HttpErrors.setClickListener(contentView.findViewById<View>(R.id.btnPositive), EmailConfirmedClickHandler(this))
            }
            3 -> {
                contentView.findViewById<TextView>(com.appboy.R.id.title)
                    .setText(R.string.auto_refund_confirmation_title)
                contentView.findViewById<TextView>(R.id.description)
                    .setText(R.string.auto_refund_confirmation_description)
                val btn = contentView.findViewById<TextView>(R.id.btnPositive)
                btn.setText(R.string.auto_refund_confirmation_button)
                HttpErrors.setClickListener(btn, PopupDismissClickHandler(this))
            }
            else -> {
                contentView.findViewById<TextView>(com.appboy.R.id.title)
                    .setText(R.string.contact_us_thanks_for_input_title)
                contentView.findViewById<TextView>(R.id.description)
                    .setText(R.string.contact_us_thanks_for_input_description)
                contentView.findViewById<TextView>(R.id.btnPositive)
                    .setText(R.string.contact_us_thanks_for_input_positive_btn)
                HttpErrors.setClickListener(contentView.findViewById<View>(R.id.btnPositive), ThanksClickHandler(this))
            }
        }
        animationStyle = R.style.ContactUsPopupAnimationRightToLeft
        // The popup is shown only after every property is set, anchored to the content root at the
        // bottom with no offset.
        showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.BOTTOM, 0, 0)
    }
}
