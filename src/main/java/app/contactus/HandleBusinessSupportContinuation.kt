/*
 * Wraps the activity's business-support handling as a suspend function and returns its result
 * untyped.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity

class HandleBusinessSupportContinuation(private val activity: ContactUsActivity) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? = activity.handleBusinessSupport()
}
