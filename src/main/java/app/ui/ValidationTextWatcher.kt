/*
 * Maps each text edit to exactly one validation on AddressDetailsFragment; only afterTextChanged
 * acts, and the other two callbacks are empty.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Text watcher that runs the fragment's matching validation after each text change.
 */
class ValidationTextWatcher(
    private val checkEmpty: Boolean,
    private val validator: AddressDetailsFragment,
    private val checkFormat: Boolean,
    private val layout: TextInputLayout?,
    private val input: EditText,
    private val inputCopy: EditText?
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // checkEmpty takes precedence over checkFormat, so when both are true only validateEmail
        // runs; when neither is true, validateRequired receives "listener" with the layout, input
        // and copy fields.
        when {
            checkEmpty -> validator.validateEmail()
            checkFormat -> validator.validatePhone()
            else -> validator.validateRequired("listener", layout, input, inputCopy)
        }
    }
}
