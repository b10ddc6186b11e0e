package app.util

/** The value in dps converted to pixels for the main display, read as a property. */
val Int.dpToPx: Int
    get() = dpToPx()
