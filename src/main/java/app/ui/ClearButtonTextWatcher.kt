/*
 * Text watcher that hides the search clear button when the field's text becomes empty and shows it
 * otherwise; only afterTextChanged does any work.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.DiscoverSearchViewBinding

class ClearButtonTextWatcher(private val binding: DiscoverSearchViewBinding) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        // A null editable leaves the button's visibility unchanged.
        editable?.let {
            binding.clearButton.visibility = when (it.isEmpty()) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        //not used
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        //not used
    }
}
