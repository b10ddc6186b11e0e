/*
 * Shows a bottom sheet dialog that asks for a card security code. The init block inflates the
 * layout, sets the sheet behavior to state 3 with a SheetStateCallback attached, and fills the pay
 * button and helper text. It then wires the input watcher and the three click handlers, giving
 * each handler the listener and this dialog. System back calls Listener.onDismiss and then
 * dismisses the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import app.views.ClickHelper
import com.app.tgtg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CvcBottomSheet(
    context: Context,
    cardIdentifier: String,
    confirmText: String,
    listener: Listener
) : BottomSheetDialog(context, 0) {

    interface Listener {
        fun onConfirm(cvc: String)
        fun onDismiss()
    }

    init {
        val view = View.inflate(context, R.layout.cvc_bottom_sheet, null)
        setContentView(view)
        // BottomSheetBehavior.from needs the sheet container, which is the content view's parent
        // only after setContentView, so this must run after that call.
        with(BottomSheetBehavior.from(view.parent as View)) {
            state = 3
            addBottomSheetCallback(SheetStateCallback(this@CvcBottomSheet))
        }
        // Every lookup here is forced with !!, so a layout that lacks any of these IDs throws
        // during construction.
        findViewById<Button>(R.id.btnPay)!!.text = confirmText
        // The prompt string is used as a format pattern, with the card identifier as its only
        // argument.
        findViewById<TextView>(R.id.cvcHelperText)!!.text =
            context.getString(R.string.checkout_card_one_click_security_code_prompt).format(
                cardIdentifier
            )
        findViewById<EditText>(R.id.cvcInputField)!!.addTextChangedListener(
            PayButtonTextWatcher(this)
        )
        ClickHelper.setClickListener(
            findViewById<ImageView>(R.id.btnBackArrow)!!,
            ConfirmDismissClick(listener, this)
        )
        ClickHelper.setClickListener(
            findViewById<Button>(R.id.btnCancel)!!,
            CancelDismissClick(listener, this)
        )
        ClickHelper.setClickListener(
            findViewById<Button>(R.id.btnPay)!!,
            CvcConfirmClick(listener, this)
        )
        onBackPressedDispatcher.addCallback(this) {
            listener.onDismiss()
            dismiss()
        }
    }
}
