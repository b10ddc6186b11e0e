package app.model

/**
 * Anything a discover row or item list can show. Listeners that open the item screen cast it back
 * to the concrete Item.
 */
interface DiscoverItem
