package consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the cookie detail dialog lists for one consent category ([key], e.g. "BASIC_DATA_COLLECTION"):
 * its title, an introduction and the groups of cookies and storage it covers.
 */
@Parcelize
data class CookiesDetails(
    val key: String,
    val title: Int,
    val header: Int,
    val groups: List<CookieGroup>,
) : Parcelable

/**
 * One group of the detail dialog: a heading and the names of its cookies or stored values.
 */
@Parcelize
data class CookieGroup(val header: Int, val items: List<Int>) : Parcelable
