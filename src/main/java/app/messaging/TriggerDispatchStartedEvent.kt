/*
 * Data class carrying one BrazeRequest as its only field, compared by value.
 */
package app.messaging

data class TriggerDispatchStartedEvent(val request: BrazeRequest)
