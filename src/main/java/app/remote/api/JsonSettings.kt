package app.remote.api

import km.d_2

/**
 * Applied to the JSON builder before the converter is built; sets flag c.
 */
object JsonSettings : (d_2) -> Unit {
    override fun invoke(jsonBuilder: d_2) {
        jsonBuilder.c = true
    }
}
