package app.color

import android.content.Context
import androidx.core.content.ContextCompat

/** Resolves color resources for the current theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
