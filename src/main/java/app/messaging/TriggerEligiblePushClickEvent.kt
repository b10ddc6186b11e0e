/*
 * Data class pairing a campaign ID string with a PushClickEvent, compared by value.
 */
package app.messaging

data class TriggerEligiblePushClickEvent(
    val campaignId: String,
    val pushClickEvent: PushClickEvent
)
