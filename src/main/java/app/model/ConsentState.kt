package app.model

/**
 * The tracking consent the cookies dialog edits before saving it. Accepting everything sets the
 * three flags at once and stamps both times with the moment of the click.
 */
data class ConsentState(
    var optedIn: Boolean = false,
    var analyticsEnabled: Boolean = false,
    var advertisingEnabled: Boolean = false,
    var acceptedAt: Long = 0L,
    var updatedAt: Long = 0L
)
