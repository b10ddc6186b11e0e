package app.theme

/** Country-dependent display choices. */
object ThemeUtil {
    /** Distances are shown in miles for US users. */
    val isUsCountry: Boolean get() = app.locale.isUsCountry()
}
