package dialog

import android.util.Patterns

/**
 * The check a confirm popup runs on its input before accepting it. [kind] 2: an e-mail address
 * (the privacy screen's e-mail popup); any other kind only needs some text.
 */
class ConfirmDialog(private val kind: Int) : (CharSequence?) -> Boolean {
    override fun invoke(input: CharSequence?): Boolean {
        val text = input?.trim() ?: return false
        return if (kind == 2) Patterns.EMAIL_ADDRESS.matcher(text).matches() else text.isNotEmpty()
    }
}
