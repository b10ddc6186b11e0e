package app.list

/**
 * Common type of the callbacks that LoadMoreAdapter rows report to; each list declares its own
 * events in a sub-interface.
 */
interface ItemCallback
