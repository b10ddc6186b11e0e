package app.profile

/** The email state event, under the package this caller imports it from. */
typealias EmailStatusEvent = emailstatus.EmailStatusEvent
