package app.res

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** Color look-ups for the badge and reservation alert views. */
object ColorResolver {
    fun getColor(context: Context, colorRes: Int): Int = app.color.ColorResolver.getColor(context, colorRes)

    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}
