package repository

/** The user repository, under the name callers import. */
typealias UserRepository = app.item.repository.OrderSyncer
