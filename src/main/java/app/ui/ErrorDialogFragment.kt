package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A reservation or payment error: the arguments "title" and "message" are string resources, and
 * "button_text" names the button when given (else the platform's OK). The button closes the
 * dialog and tells the hosting activity through [Listener].
 */
class ErrorDialogFragment : DialogFragment() {

    /** Implemented by the activities that host the checkout. */
    interface Listener {
        fun onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val buttonText = args.getInt("button_text", 0)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt("title"))
            .setMessage(args.getInt("message"))
            .setPositiveButton(if (buttonText != 0) buttonText else android.R.string.ok) { _, _ ->
                (activity as? Listener)?.onCancel()
            }
            .create()
    }
}
