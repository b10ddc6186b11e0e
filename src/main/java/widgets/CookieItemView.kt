package widgets

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.dpToPx

/**
 * One row of the cookie detail dialog: the name of a cookie or stored value.
 */
class CookieItemView(context: Context) : AppCompatTextView(context) {

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4))
        }
    }

    fun setTitle(titleRes: Int) {
        setText(titleRes)
    }
}
