package location

/** The location checker's name for the fused location client holder. */
typealias LocationUpdates = app.location.LocationUpdates
