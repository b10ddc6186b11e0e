package contact

/** Who a contact request goes to: consumer support or business (store) support. */
enum class SupportType {
    CONSUMER,
    BUSINESS
}
