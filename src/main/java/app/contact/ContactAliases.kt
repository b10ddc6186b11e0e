package app.contact

/** The contact form entry data, under the package these callers import it from. */
typealias ContactUsForm = contact.ContactUsForm
