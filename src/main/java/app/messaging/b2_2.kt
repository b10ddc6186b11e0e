package app.messaging

/**
 * The marketing SDK's manager an in-app message is built with; the message keeps it to report
 * its own events.
 */
interface b2_2
