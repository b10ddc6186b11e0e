package app.inappmessage

import com.braze.models.inappmessage.IInAppMessage

/**
 * The type text comes from messageType each time the message is invoked.
 */
internal class MissingViewFactoryLog(val inAppMessage: IInAppMessage) : () -> String {
    override fun invoke(): String {
        return "Failed to find view factory for in-app message with type: " + inAppMessage.messageType
    }
}
