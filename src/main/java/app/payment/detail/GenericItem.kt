package app.payment.detail

/**
 * The item type of the saved-card lists the delete hook is added to (FastAdapter 3 hooks are typed by
 * the adapter's item).
 */
typealias GenericItem = SavedCardAdapter
