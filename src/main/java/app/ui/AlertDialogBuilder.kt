/*
 * Builds and shows a one-off confirm popup from the confirm_popup layout. Callers set the texts,
 * buttons and actions through the setters or the public fields, then call show once. Show reads
 * that state only at that moment, so later changes do not reach a popup already shown. The clicked
 * flag is shared by both buttons' handlers and by the dismiss listener attached in show.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import app.listeners.ClickListenerAdapter
import app.util.dimPopupBackground
import app.util.dpToPx
import com.app.tgtg.R

/**
 * A plain alert popup: title, message and up to two buttons, over [parentView] (or the activity's
 * content). Button texts are resource ids; a button without text is hidden. The positive button
 * runs [onClick], the negative one [negativeAction]; both close the popup. Back and outside taps
 * close it only when [cancelable].
 */
class AlertDialogBuilder(private val activity: Activity) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    /**
     * A resource id of 0 means no button, and show then hides it.
     */
    private var positiveText: Int = 0
    private var negativeText: Int = 0

    @JvmField var onClick: (() -> Unit)? = null
    @JvmField var negativeAction: (() -> Unit)? = null
    /**
     * Set by the negative button and by the wrapper that setPositiveAction builds; assigning
     * onClick directly leaves it false.
     */
    @JvmField var clicked = false
    @JvmField var onDismissAfterClick: (() -> Unit)? = null
    @JvmField var onDismissWithoutClick: (() -> Unit)? = null
    var parentView: View? = null
    var cancelable = false

    /** The secondary (negative) button's action, under the name the address form uses. */
    var secondaryAction: (() -> Unit)?
        get() = negativeAction
        set(value) {
            negativeAction = value
        }

    fun setTitle(titleRes: Int) {
        title = activity.getString(titleRes)
    }

    fun setMessage(messageRes: Int) {
        message = activity.getString(messageRes)
    }

    fun setMessage(text: CharSequence?) {
        message = text
    }

    fun setPositiveButton(textRes: Int) {
        positiveText = textRes
    }

    fun setPrimaryButton(textRes: Int) = setPositiveButton(textRes)

    fun setPositiveAction(action: () -> Unit) {
        onClick = {
            clicked = true
            action()
        }
    }

    fun setPrimaryAction(action: () -> Unit) = setPositiveAction(action)

    fun setNegativeButton(textRes: Int) {
        negativeText = textRes
    }

    fun setSecondaryButton(textRes: Int) = setNegativeButton(textRes)

    @JvmName("setNegativeActionTo")
    fun setNegativeAction(action: () -> Unit) {
        negativeAction = action
    }

    fun setView(view: View) {
        parentView = view
    }

    /**
     * Renamed because the setter generated for the cancelable property has the same JVM signature.
     */
    @JvmName("setCancelableTo")
    fun setCancelable(value: Boolean) {
        cancelable = value
    }

    fun show() {
        // On a finishing activity nothing is shown and no action or dismiss callback runs.
        if (activity.isFinishing) {
            return
        }
        val layout = MaxWidthLinearLayout(activity)
        View.inflate(activity, R.layout.confirm_popup, layout)
        // The width leaves 16dp on each side, for example 1080 px minus 96 px at density 3 gives
        // 984 px; -2 is WRAP_CONTENT, so the height follows the content.
        val popupWindow = PopupWindow(layout, activity.resources.displayMetrics.widthPixels - dpToPx(32), -2)
        layout.findViewById<View>(R.id.ivCover).visibility = View.GONE
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        val tvDescription = layout.findViewById<TextView>(R.id.tvDescription)
        val btnPositive = layout.findViewById<Button>(R.id.btnPositive)
        val btnNegative = layout.findViewById<Button>(R.id.btnNegative)
        if (title != null) tvTitle.text = title else tvTitle.visibility = View.GONE
        if (message != null) tvDescription.text = message else tvDescription.visibility = View.GONE
        if (positiveText != 0) btnPositive.setText(positiveText) else btnPositive.visibility = View.GONE
        if (negativeText != 0) btnNegative.setText(negativeText) else btnNegative.visibility = View.GONE
        btnPositive.setOnClickListener(ClickListenerAdapter(CallbackAdapter(this, 0, popupWindow)))
        btnNegative.setOnClickListener {
            clicked = true
            negativeAction?.invoke()
            popupWindow.dismiss()
        }
        // Attached before showing, so it also covers closes by back or an outside tap, where
        // clicked stays false.
        popupWindow.setOnDismissListener(PopupDismissListener(this))
        // Without focus the popup gets no back key, and without outside touch a tap around it does
        // not close it.
        popupWindow.isFocusable = cancelable
        popupWindow.isOutsideTouchable = cancelable
        // Gravity 17 is CENTER, which centres the popup over the parent with no offset.
        popupWindow.showAtLocation(parentView ?: activity.findViewById(android.R.id.content), 17, 0, 0)
        dimPopupBackground(popupWindow)
    }
}
