package consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One provider behind a consent option: its name and the lines shown under it (policy, address...). */
@Parcelize
data class TrackingConsentSection(val title: Int, val entries: List<Int>) : Parcelable
