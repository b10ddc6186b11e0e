/*
 * Shows a bottom sheet that offers two share targets. For each target whose component matches one
 * of the two handler activity names, it shows the matching box with that target's icon and text.
 * Tapping either icon runs its Runnable and dismisses the sheet. Cancelling the dialog, or the
 * sheet reaching state 5, calls cancelListener. The sheet behavior starts in state 3, and the
 * window uses the DialogAnimation style.
 */
package app.ui

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.share.ShareTarget
import com.app.tgtg.R
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShareSheetDialog(
    activity: PurchaseSuccessActivity,
    targets: ArrayList<ShareTarget>,
    val storyAction: Runnable,
    val feedAction: Runnable,
    val cancelListener: DialogInterface.OnCancelListener
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    val targets: List<ShareTarget> = targets

    init {
        val view = View.inflate(context, R.layout.instagram_bottom_sheet_selector, null)
        setContentView(view)

        // Targets with any other component are ignored. If two targets share a component, the
        // later one's icon and text win. Boxes whose component never appears keep the layout's
        // visibility.
        targets.forEach { target ->
            val icon = target.icon
            when (target.component) {
                "com.instagram.share.handleractivity.StoryShareHandlerActivity" -> {
                    findViewById<ImageView>(R.id.storyIcon)!!.background = icon
                    findViewById<TextView>(R.id.storyText)!!.text =
                        context.getText(R.string.purchase_success_shareable_instagram_story)
                    findViewById<LinearLayout>(R.id.storyBox)!!.visibility = View.VISIBLE
                }
                "com.instagram.share.handleractivity.ShareHandlerActivity" -> {
                    findViewById<TextView>(R.id.feedText)!!.text =
                        context.getText(R.string.purchase_success_shareable_instagram_feed)
                    findViewById<ImageView>(R.id.feedIcon)!!.background = icon
                    findViewById<LinearLayout>(R.id.feedBox)!!.visibility = View.VISIBLE
                }
            }
        }
        // Click listeners are set on both icons even when their box was never made visible.
        findViewById<ImageView>(R.id.storyIcon)!!.setOnClickListener {
            storyAction.run()
            dismiss()
        }
        findViewById<ImageView>(R.id.feedIcon)!!.setOnClickListener {
            feedAction.run()
            dismiss()
        }
        setOnCancelListener(cancelListener)
        val bottomSheet = view.parent as View
        with(BottomSheetBehavior.from(bottomSheet)) {
            state = 3
            // Replaces every registered callback with this one
            Log.w(
                "BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks."
            )
            // When the sheet reaches state 5, cancelListener receives this dialog before dismiss
            // runs. A swipe-away is therefore reported like any other cancel.
            setBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(p0: View, slideOffset: Float) {}
                    override fun onStateChanged(p0: View, state: Int) {
                        if (state == 5) {
                            cancelListener.onCancel(this@ShareSheetDialog)
                            dismiss()
                        }
                    }
                }
            )
        }

        // getWindow can return null, so the animation style is set only when a window exists.
        val window = getWindow()
        if (window != null) {
            window.attributes.windowAnimations = R.style.DialogAnimation
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
