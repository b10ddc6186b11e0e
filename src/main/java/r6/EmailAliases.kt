package r6

/** The email edit results, under the package these callers import them from. */
typealias EmailStatusEvent = emailstatus.EmailStatusEvent
typealias EmailActionResult = emailstatus.EmailActionResult
