/*
 * Click handler that reads the sheet's cvcInputField text, passes it to onConfirm, and only then
 * dismisses the sheet.
 */
package app.ui

import android.view.View
import android.widget.EditText
import com.app.tgtg.R

class CvcConfirmClick(
    private val listener: CvcBottomSheet.Listener,
    private val sheet: CvcBottomSheet,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onConfirm(sheet.findViewById<EditText>(R.id.cvcInputField)!!.text.toString())
        sheet.dismiss()
    }
}
