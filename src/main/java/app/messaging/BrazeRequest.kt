package app.messaging

/**
 * A request sent to the marketing server.
 */
interface BrazeRequest
