/*
 * Insets listener that keeps the list's left, top and right padding and sets its bottom padding to
 * the raw bottom inset plus 32 dp.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView
import app.insets.BaseInsetsActivity.Margins
import app.util.ViewUtils

class RecyclerPaddingInsetsListener(
      private val recyclerView: RecyclerView
) : (Margins) -> Unit {

    override fun invoke(margins: Margins) {
        recyclerView.setPadding(
              recyclerView.paddingLeft,
              recyclerView.paddingTop,
              recyclerView.paddingRight,
              margins.rawBottom + ViewUtils.dpToPx(32)
        )
    }
}
