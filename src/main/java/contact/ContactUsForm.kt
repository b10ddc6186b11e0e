package contact

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.serialization.json.Json

/**
 * What the contact form opens with (the "entryData" extra): the order it is about, the category
 * and reason to preselect, whether the category was reached from a popular topic, and where the
 * form was opened from (for tracking). The order travels in the parcel as its JSON form.
 */
class ContactUsForm(
    val order: Order? = null,
    val topic: TopicList? = null,
    val topicItem: TopicItem? = null,
    val popularTopic: Boolean = false,
    val source: String? = null
) : Parcelable {

    constructor(
        category: TopicList,
        topicItem: TopicItem? = null,
        showUserRef: Order? = null,
        popularTopic: Boolean = false,
        source: String? = null
    ) : this(showUserRef, category, topicItem, popularTopic, source)

    val category: TopicList? get() = topic

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(order?.let { json.encodeToString(Order.serializer(), it) })
        dest.writeString(topic?.name)
        dest.writeString(topicItem?.name)
        dest.writeInt(if (popularTopic) 1 else 0)
        dest.writeString(source)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactUsForm> = object : Parcelable.Creator<ContactUsForm> {
            override fun createFromParcel(source: Parcel): ContactUsForm = ContactUsForm(
                source.readString()?.let { json.decodeFromString(Order.serializer(), it) },
                source.readString()?.let { TopicList.valueOf(it) },
                source.readString()?.let { TopicItem.valueOf(it) },
                source.readInt() == 1,
                source.readString()
            )

            override fun newArray(size: Int): Array<ContactUsForm?> = arrayOfNulls(size)
        }
    }
}
