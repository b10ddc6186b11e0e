package app.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.Consumer
import app.actions2.ActionTask

/**
 * Hands the text after each change to [listener] (none set: the edit is dropped), posted to the
 * main thread as ActionTask kind 3 so the listener runs after the edit has been applied.
 */
class TextChangeWatcher(var listener: Consumer<Editable>? = null) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        Handler(Looper.getMainLooper()).post(ActionTask(this, 3, editable))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
