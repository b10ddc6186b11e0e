package com.app.tgtg.model.remote.discover.response

import app.discover.bucket.DiscoverRow
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row of the discover screen. [bucketType] says what it holds (a BucketType name, e.g.
 * "ITEM"), [displayType] how it is drawn (e.g. "FAVORITES", "PREFERENCES") and [fillerType] which
 * query filled it (e.g. "Favorites", "NearBy"), which is also what a single-bucket request asks
 * for again. Only the texts of the row's kind are set: the item rows use title and items, the
 * cards use their title, subtext, description, button and spacer texts, the careers card its job
 * texts and the social card its social texts.
 */
@Serializable
data class DiscoverBucket(
    @SerialName("bucket_type")
    var bucketType: String? = null,
    @SerialName("display_type")
    var displayType: String? = null,
    @SerialName("filler_type")
    var fillerType: String = "",
    @SerialName("title")
    var title: String? = null,
    @SerialName("bucket_title")
    var bucketTitle: String? = null,
    @SerialName("subtext")
    var subtext: String? = null,
    @SerialName("description")
    var description: String? = null,
    @SerialName("button")
    var button: String? = null,
    @SerialName("spacer")
    var spacer: String? = null,
    @SerialName("job_context")
    var jobContext: String? = null,
    @SerialName("job_headline")
    var jobHeadline: String? = null,
    @SerialName("social_title")
    var socialTitle: String? = null,
    @SerialName("social_description")
    var socialDescription: String? = null,
    @SerialName("social_button")
    var socialButton: String? = null,
    @SerialName("items")
    var items: ArrayList<Item>? = null,
    @SerialName("stores")
    var stores: ArrayList<StoreInformation>? = null,
    /** ACTION rows shown as a carousel hold their cards here. */
    @SerialName("actions")
    var actions: ArrayList<DiscoverBucket>? = null,
    /** The item a DONATION row offers. */
    @SerialName("donation")
    var donation: Item? = null,
    /** The order a RATE_ORDER row asks the user to rate. */
    @SerialName("rating_order")
    var ratingOrder: Order? = null,
) : DiscoverRow()
