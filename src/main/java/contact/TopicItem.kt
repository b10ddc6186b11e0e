package contact

/** The reason picked within a contact category; NO_SELECTION until the user picks one. */
enum class TopicItem(val subject: String) {
    NO_SELECTION(""),
    STORE_CLOSED("Store was closed"),
    MISSED_COLLECTION_WINDOW("Missed the collection window"),
    ALLERGIC_TO_ORDER("Allergic to the content"),
    DELIVERY_PROBLEM("Problem with the delivery"),
    BAD_QUALITY("Bad quality of the food"),
    OTHER("Other")
}
