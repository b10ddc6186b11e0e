package colors

import android.content.Context

/** Resolves color resources, under the name callers import. */
object ColorResolver {
    fun resolve(context: Context, colorRes: Int): Int = app.color.ColorResolver.getColor(context, colorRes)
}
