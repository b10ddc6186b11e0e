package repository

/** The support calls, under the name the contact screens use for them. */
typealias ContactUsRepository = app.item.repository.BucketRepository
