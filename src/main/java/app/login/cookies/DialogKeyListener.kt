package app.login.cookies

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Before API 33, back reaches the dialog as a key: releasing it confirms the choice, as the
 * back callback does on newer versions. Other keys are left alone.
 */
class DialogKeyListener(private val fragment: CookiesDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) fragment.confirmChoice()
        return true
    }
}
