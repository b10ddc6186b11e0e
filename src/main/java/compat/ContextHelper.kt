package compat

import android.content.Context
import android.graphics.drawable.Drawable

/** Context look-ups by API level, as the location card calls them. */
object ContextHelper {
    object Api21 {
        @JvmStatic
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = context.getDrawable(drawableRes)
    }
}
