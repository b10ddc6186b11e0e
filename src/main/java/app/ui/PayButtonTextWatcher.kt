/*
 * Turns the CVC sheet's pay button on or off as the text it watches changes.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import com.app.tgtg.R

class PayButtonTextWatcher(val host: CvcBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The pay button needs at least 3 entered characters
        host.findViewById<Button>(R.id.btnPay)!!.isEnabled =
            s != null && s.isNotEmpty() && s.length >= 3
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
