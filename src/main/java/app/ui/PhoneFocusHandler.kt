package app.ui

import android.view.View
import app.databinding.FormBinding
import com.app.tgtg.R

/**
 * For the address form's phone number and country code fields: when one gains focus, the phone
 * error the server validation showed is cleared and the field gets its normal background back,
 * as the other fields' focus handler does for their error.
 */
class PhoneFocusHandler(private val binding: FormBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        binding.phoneValidationLabel.visibility = View.GONE
        view.setBackgroundResource(R.drawable.checkout_address_background)
    }
}
