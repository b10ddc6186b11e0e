package app.contactus

/** The contact form models, under the package these callers import them from. */
typealias ContactUsForm = contact.ContactUsForm
typealias TopicList = contact.TopicList
typealias TopicItem = contact.TopicItem
