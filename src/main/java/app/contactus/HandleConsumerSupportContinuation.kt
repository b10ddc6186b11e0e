/*
 * Wraps the activity's consumer-support handling as a suspend function and returns its result
 * untyped.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class HandleConsumerSupportContinuation(private val activity: ContactUsActivity) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? = activity.handleConsumerSupport()
}
