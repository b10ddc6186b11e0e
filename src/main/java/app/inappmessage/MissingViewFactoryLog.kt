package app.inappmessage

import app.messaging2.a_2

/**
 * The type text comes from H() each time the message is invoked.
 */
internal class MissingViewFactoryLog(val inAppMessage: a_2) : () -> String {
    override fun invoke(): String {
        return "Failed to find view factory for in-app message with type: " + inAppMessage.H()
    }
}
