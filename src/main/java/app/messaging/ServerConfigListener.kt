package app.messaging

/**
 * Told when the server config enables Content Cards.
 */
interface ServerConfigListener {
    fun refreshContentCards()
}
