package app.helpdesk

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.serialization.json.Json

/**
 * A help desk category: its title, the topics (questions) it lists and, when opened from an
 * order, that order. Passed between the help desk screens as the "faq" extra.
 *
 * The order is carried in the parcel as its JSON form, since Order is a serializable model and
 * not a Parcelable.
 */
class HelpQuestion(
    val titleRes: Int,
    var order: Order? = null,
    val deeplinkCode: String = "",
    val topics: ArrayList<HelpTopic> = arrayListOf()
) : Parcelable {

    /** Same as the primary constructor; the last argument is an unused flags word. */
    constructor(
        titleRes: Int,
        order: Order?,
        deeplinkCode: String,
        topics: List<HelpTopic>,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ) : this(titleRes, order, deeplinkCode, ArrayList(topics))

    /** Index into topics of the question the user picked; null until one is picked. */
    var selectedPos: Int? = null

    /** Where the help desk was opened from, for tracking; null when not known. */
    var topicContext: String? = null

    var selectedPosition: Int?
        get() = selectedPos
        set(value) { selectedPos = value }

    var selectedIndex: Int?
        get() = selectedPos
        set(value) { selectedPos = value }

    /** Tracking name of the category. */
    val categoryName: String get() = deeplinkCode

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeString(order?.let { json.encodeToString(Order.serializer(), it) })
        dest.writeString(deeplinkCode)
        dest.writeList(topics)
        dest.writeValue(selectedPos)
        dest.writeString(topicContext)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        // Actions of a topic's button (HelpTopic.action) and the contact forms its
        // "contact us" row opens (HelpTopic.contactType).
        const val ACTION_HIDE_CONTENT = 1
        const val ACTION_ALLERGIC = 2
        const val ACTION_MISSED_COLLECT = 3
        const val ACTION_BAD_EXPERIENCE = 4
        const val ACTION_STORE_CLOSED_POPULAR = 5
        const val ACTION_CLOSE_COMMUNITY_STORE = 6
        const val ACTION_MANUFACTURER_GENERAL = 7
        const val ACTION_DELIVERY_ISSUE = 7
        const val ACTION_STORE_CLOSED = 8
        const val ACTION_REFRESH = 9
        const val ACTION_CAREERS = 10
        const val ACTION_EDUCATION = 11
        const val ACTION_DISMISS = 12

        @JvmField
        val CREATOR: Parcelable.Creator<HelpQuestion> = object : Parcelable.Creator<HelpQuestion> {
            override fun createFromParcel(source: Parcel): HelpQuestion {
                val titleRes = source.readInt()
                val order = source.readString()?.let { json.decodeFromString(Order.serializer(), it) }
                val deeplinkCode = source.readString() ?: ""
                val topics = ArrayList<HelpTopic>()
                @Suppress("DEPRECATION")
                source.readList(topics, HelpTopic::class.java.classLoader)
                return HelpQuestion(titleRes, order, deeplinkCode, topics).apply {
                    selectedPos = source.readValue(Int::class.java.classLoader) as Int?
                    topicContext = source.readString()
                }
            }

            override fun newArray(size: Int): Array<HelpQuestion?> = arrayOfNulls(size)
        }
    }
}
