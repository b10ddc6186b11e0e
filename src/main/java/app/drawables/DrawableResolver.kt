package app.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable resource (vector drawables included) for the add-something button. */
object DrawableResolver {
    @JvmStatic
    fun resolve(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
