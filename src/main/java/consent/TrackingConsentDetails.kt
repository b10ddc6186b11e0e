package consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the consent detail screen lists for one option: its title, a description and its providers. */
@Parcelize
data class TrackingConsentDetails(
    val title: Int,
    val description: Int,
    val analyticsDetails: List<TrackingConsentSection>
) : Parcelable
