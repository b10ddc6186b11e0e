package app.adyen

import com.adyen.checkout.core.api.Environment

/**
 * The client key and backend environment every Adyen component configuration of the checkout is
 * built with. The rebuilt sources carry no key, so it starts empty (components built with it are
 * refused by the real service) until the app sets the one of its merchant account.
 */
object AdyenConfig {
    private var key: String = ""
    private var env: Environment = Environment.TEST

    fun clientKey(): String = key

    fun environment(): Environment = env

    fun configure(clientKey: String, environment: Environment) {
        key = clientKey
        env = environment
    }
}
