/*
 * Operations a help desk screen offers to whatever drives it: an error by type with an optional
 * message, hiding content, dismissing, refreshing, and showing a contact form message.
 */
package app.helpdesk

import app.contactus.ContactUsForm

interface HelpDeskView {
    fun showError(errorType: Int, errorMessage: String?)

    fun hideContent()

    fun dismiss()

    fun refresh()

    fun showMessage(contactUsForm: ContactUsForm)
}
