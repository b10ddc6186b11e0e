/*
 * Builds a horizontal row, in code, that holds one text view, padded 16 dp at the sides and 4 dp
 * above and below; setTitle fills its text from a string resource.
 */
package base

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.util.dpToPx
import com.app.tgtg.R

/** One entry (a provider or tool name) in a tracking consent detail list. */
class ConsentOptionView(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        setPadding(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4))
        TextViewCompat.setTextAppearance(titleView, R.style.body_medium_black)
        // MATCH_PARENT width lets the title span the whole row.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(res: Int) {
        titleView.setText(res)
    }
}
