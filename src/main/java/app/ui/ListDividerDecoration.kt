/*
 * Draws a horizontal divider from the theme's listDivider at the top of a RecyclerView and below
 * every visible child, inset by insetStart on both sides.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(context: Context, val insetStart: Int): RecyclerView.ItemDecoration() {
    var divider: Drawable

    init {
        val attrs = intArrayOf(android.R.attr.listDivider)
        val typedArray = context.obtainStyledAttributes(attrs)
        // This throws if the theme defines no listDivider drawable.
        divider = typedArray.getDrawable(0)!!
        typedArray.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        // The same inset is applied on both sides. For example, with width 1080, no padding and
        // insetStart 16, each divider spans x 16 to 1064.
        val left = parent.paddingLeft + insetStart
        val right = parent.width - parent.paddingRight - insetStart

        val childCount = parent.childCount
        divider.setBounds(left, 0, right, divider.intrinsicHeight)
        divider.draw(c)

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Each divider starts just under the child's bottom margin and is one intrinsic
            // divider height tall.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
