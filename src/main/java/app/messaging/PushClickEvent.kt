package app.messaging

/**
 * A click on a push notification.
 */
interface PushClickEvent
