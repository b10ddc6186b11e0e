package contact

/** A contact category: who handles it and which reasons can be picked within it. */
enum class TopicList(val subject: String, val supportType: SupportType, val topics: List<TopicItem>) {
    BAD_ORDER_EXPERIENCE(
        "Bad order experience", SupportType.CONSUMER,
        listOf(TopicItem.NO_SELECTION, TopicItem.STORE_CLOSED, TopicItem.MISSED_COLLECTION_WINDOW,
            TopicItem.ALLERGIC_TO_ORDER, TopicItem.BAD_QUALITY, TopicItem.OTHER)
    ),
    DELIVERY_ISSUE("Delivery issue", SupportType.CONSUMER, listOf(TopicItem.NO_SELECTION, TopicItem.DELIVERY_PROBLEM, TopicItem.OTHER)),
    CONSUMER_GENERAL_QUESTION("General question", SupportType.CONSUMER, listOf(TopicItem.NO_SELECTION)),
    STORE_SUGGESTION("Store suggestion", SupportType.BUSINESS, listOf(TopicItem.NO_SELECTION));

    /** The category itself, for callers that read the selection's topic list. */
    val topicList: TopicList get() = this
}
