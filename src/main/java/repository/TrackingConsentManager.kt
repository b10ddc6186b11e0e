package repository

/** The user repository, under the name the tracking consent screen uses for it. */
typealias TrackingConsentManager = app.item.repository.OrderSyncer
