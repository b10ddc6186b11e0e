package app.errors

import app.model.EntryUser

/**
 * Process-wide holder of the entry user (the details a sign-up started with). The post-purchase
 * e-mail and phone prompts save it with their instance state and put it back after the process was
 * recreated.
 */
object HttpErrors {
    @JvmField
    var entryUser: EntryUser? = null
}
