/*
 * Text watcher for the phone screen: after any edit it hides the extra view and re-enables the
 * title view, while the other two callbacks do nothing. It may fire only while the fragment
 * binding is set, or the non-null assertion throws.
 */
package app.alrivel

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.app.tgtg.activities.alrivel.AlriVelPhoneFragment

internal class PhoneErrorHideWatcher(
    private val fragment: AlriVelPhoneFragment
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // INVISIBLE rather than GONE, so the layout keeps its space and the field does not shift.
        fragment.binding!!.extraView.visibility = View.INVISIBLE

        fragment.binding!!.titleView.isEnabled = true
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // No-op
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No-op
    }
}
