/*
 * A TextWatcher that passes the edited Editable to one callback after each change; the before and
 * during-change events are ignored.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.Consumer

class EditableTextWatcher(private val callback: Consumer<Editable>) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        callback.accept(editable)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
