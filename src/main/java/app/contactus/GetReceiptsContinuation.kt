/*
 * Wraps the view model's getReceipts as a suspend function and returns its result untyped.
 */
package app.contactus

import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel

class GetReceiptsContinuation(
        private val viewModel: ContactUsViewModel
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? = viewModel.getReceipts()
}
