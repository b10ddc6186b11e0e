/*
 * Turns a link Uri into a routing description (an action string plus an optional view, id, token,
 * search filter and query map) and carries it between Android components as a Parcelable. parseUri
 * splits the path into segments, putting the host first for the custom scheme, then dispatches on
 * the first segment to a handle method that reads later segments through getSegment and overwrites
 * the default fields. An exception during dispatch resets action to "home" and view to empty.
 * writeToParcel and DeepLinkCreator must write and read the fields in the same order, with an int
 * flag before the nullable filter and query map.
 */
package app.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import java.util.regex.Pattern
import logging.Logger2
import app.model.DietaryPreference
import app.model.FoodCategory
import app.model.SearchFilter

/**
 * The handle methods dereference segments with !!, so they must only run after parseUri has filled
 * segments.
 */
class DeepLink(
    var action: String,
    var view: String,
    var id: String,
    var filter: SearchFilter?,
    var token: String?,
    var segments: ArrayList<String>?,
    var q: HashMap<String, String?>?
) : Parcelable {

    /**
     * The default link goes to "home" with an empty view and id and no filter, token, segments or
     * query map.
     */
    constructor() : this("home", "", "", null, null, null, null)

    /**
     * Locale.ROOT keeps keyword matching independent of the device locale.
     */
    fun getSegmentLowerCase(index: Int): String {
        return getSegment(index).lowercase(Locale.ROOT)
    }

    /**
     * A null list or an out-of-range index gives "" instead of throwing, so handlers can probe
     * positions freely; for example, segments [me] with index 1 gives "".
     */
    fun getSegment(index: Int): String {
        return if (segments != null) {
            if (segments!!.size > index) {
                segments!![index]
            } else ""
        } else ""
    }

    fun handleContactUs() {
        action = "contactus"
        // A bare "contactus" or "contactus/x" keeps the plain action.
        if (segments!!.size <= 2) return
        if (getSegmentLowerCase(1) == "order") {
            id = getSegment(2)
            action = "contactus/order"
        }
        // Only a four-segment link whose last segment matches, compared case-insensitively,
        // becomes the follow-up; for example, contactus/order/42/missed_collection_contact_again
        // gives id 42 and action contactus/order/followup.
        if (segments!!.size == 4 && getSegmentLowerCase(3).equals("MISSED_COLLECTION_CONTACT_AGAIN", ignoreCase = true)) {
            action = "contactus/order/followup"
        }
    }

    fun handleItem() {
        action = "item"
        if (segments!!.size <= 1) return
        if (segments!!.size >= 2) id = getSegment(1)
        if (segments!!.size >= 3) {
            token = getSegment(2)
            // A third segment of "campaign" makes the fourth segment the token, so
            // item/7/campaign/abc gives id 7 and token "abc"; item/7/xyz gives token "xyz".
            if (token == "campaign") token = getSegment(3)
        }
    }

    fun handleLoginAccept() {
        action = "login/accept"
        // Reached from login/accept/<id>/<token>; a missing segment becomes "".
        id = getSegment(2)
        token = getSegment(3)
        Logger2.debug("EMAIL LOGIN userId: $id")
    }

    fun handleMe() {
        action = "me"
        if (segments!!.size <= 1) return
        // Any other sub-page keeps the plain "me" action.
        when (getSegmentLowerCase(1)) {
            "impact-co2" -> action = "me/impact-co2"
            "impact-money" -> action = "me/impact-money"
            "orderhistory" -> action = "me/orderhistory"
        }
    }

    fun handlePartnerLogin() {
        action = "partnerlogin"
        id = getSegment(1)
        token = getSegment(2)
        Logger2.debug("segments: ${segments?.take(2)}")
    }

    fun handleReceipts() {
        if (segments!!.size <= 1) {
            action = "receipts"
            return
        }
        // Details and rate ids are lowercased; an unrecognised sub-page leaves action at its
        // earlier value.
        when (getSegmentLowerCase(1)) {
            "details" -> {
                action = "receiptsdetails"
                id = getSegmentLowerCase(2)
            }
            "last" -> action = "receiptslast"
            "list" -> action = "receipts"
            "rate" -> {
                action = "receiptsrate"
                id = getSegmentLowerCase(2)
            }
        }
    }

    fun handleSettings() {
        action = "settings"
        if (segments!!.size <= 1) return
        when (getSegmentLowerCase(1)) {
            "email" -> {
                view = "email"
                if (segments!!.size <= 2) return
                // For example, settings/email/ABC gives view "email" and token "abc".
                token = getSegmentLowerCase(2)
            }
            "notifications" -> view = "notifications"
        }
    }

    fun handleStore() {
        // Collaboration needs at least four segments with "collaboration" third; the id is still
        // segment 1, so store/55/collaboration/x gives storecollaboration with id 55.
        if (segments!!.size >= 4 && getSegment(2) == "collaboration") {
            action = "storecollaboration"
        } else {
            action = "store"
        }
        if (segments!!.size <= 1) return
        if (segments!!.size >= 2) id = getSegment(1)
    }

    fun handleStores() {
        action = "stores"
        view = "list"
        // A missing segment 1 reads as "", so the stores/list defaults remain.
        when (getSegmentLowerCase(1)) {
            "list", "map" -> {
                if (getSegmentLowerCase(2) == "favorites") {
                    action = "storesfavorites"
                    // For example, stores/map/favorites/t1 gives storesfavorites with token t1,
                    // while view stays "list".
                    if (segments!!.size > 3) token = getSegment(3)
                } else {
                    action = "stores"
                    view = getSegmentLowerCase(1)
                }
            }
            "details" -> {
                if (segments!!.size > 2) {
                    action = "storesdetails"
                    id = getSegment(2)
                }
            }
        }
        // This step runs after the sub-page step and keys on segment 2, so stores/list/filter/...
        // first sets stores and list and then becomes storesfilter; a favorites or details action
        // is kept.
        if (segments!!.size > 3) {
            when (getSegmentLowerCase(2)) {
                "filter" -> {
                    if (action == "stores") action = "storesfilter"
                    // A fresh SearchFilter replaces any earlier filter before the pairs are
                    // applied.
                    filter = SearchFilter()
                    // Filter segments come as key/value pairs starting at index 3
                    val end = segments!!.size - 1
                    // Each segment i is tested as a key whose value is at i+1; stopping before the
                    // last segment keeps i+1 within the list.
                    for (i in 3 until end) {
                        when (getSegmentLowerCase(i)) {
                            "category" -> filter!!.categories = FoodCategory.parse(getSegmentLowerCase(i + 1))
                            "pickupfrom" -> {
                                // For example, a value of "18:30" gives fromHour 18 and fromMinute
                                // 30.
                                filter!!.fromHour = parseStartInt(getSegmentLowerCase(i + 1))
                                filter!!.fromMinute = parseTrailingInt(getSegmentLowerCase(i + 1))
                            }
                            "pickupto" -> {
                                filter!!.toHour = parseStartInt(getSegmentLowerCase(i + 1))
                                filter!!.toMinute = parseTrailingInt(getSegmentLowerCase(i + 1))
                            }
                            "diet" -> filter!!.preferences = DietaryPreference.DietaryPreferenceParser.parse(getSegmentLowerCase(i + 1))
                            "search" -> filter!!.searchText = getSegment(i + 1)
                            "hidesoldout" -> filter!!.showOnlyAvailable = getSegmentLowerCase(i + 1) == "1"
                        }
                    }
                }
                "search" -> {
                    // This sets storesfilter regardless of the action chosen by the sub-page step.
                    action = "storesfilter"
                    val input = getSegment(3)
                    // Each "+" becomes a space, so "veggie+pizza" searches for "veggie pizza"; the
                    // new filter carries only the search text.
                    filter = SearchFilter(
                        searchText = Pattern.compile("\\+").matcher(input).replaceAll(" ")
                    )
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel: three strings, a 0/1 filter flag with the filter,
     * the token, the segment list, then a 0/1 flag, a size and key/value pairs for q.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(view)
        out.writeString(id)
        if (filter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filter!!.writeToParcel(out, flags)
        }
        out.writeString(token)
        // A null list is written so that createStringArrayList reads it back as null.
        out.writeStringList(segments)
        if (q == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(q!!.size)
            for ((key, value) in q!!) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    fun parseUri(uri: Uri) {
        // A missing parameter is stored as a null value, so q always holds both keys after
        // parsing.
        val source = uri.getQueryParameter("source")
        val campaign = uri.getQueryParameter("campaign_id")
        q = hashMapOf(
            "source" to source,
            "campaign_id" to campaign
        )
        // Splitting "/stores//list/" yields empty pieces; dropLastWhile removes the trailing ones
        // and removeAll the rest, leaving [stores, list].
        val regex = uri.path!!.trim().split("/".toRegex()).dropLastWhile { it.isEmpty() }
        segments = ArrayList<String>().apply {
            addAll(regex)
            removeAll(listOf(""))
        }
        if (uri.scheme == "examplefoodapp") {
            segments!!.add(0, uri.host!!)
        }
        // On an exception only action and view are reset; id, token and filter keep whatever a
        // handler had already set.
        try {
            when (getSegmentLowerCase(0)) {
                "contactus" -> handleContactUs()
                "item" -> handleItem()
                "login" -> {
                    // "login" without "accept" leaves the action unchanged.
                    if (getSegmentLowerCase(1) == "accept") handleLoginAccept()
                }
                "me" -> handleMe()
                "partnerlogin" -> handlePartnerLogin()
                "receipts" -> handleReceipts()
                "settings" -> handleSettings()
                "store" -> handleStore()
                "stores" -> handleStores()
                "blog" -> action = "blog"
                "email-confirmation" -> {
                    action = "email-confirmation"
                    if (segments!!.size > 1) id = getSegment(1)
                }
                "campaign" -> if (segments!!.size >= 3) {
                    action = "campaigncode"
                    id = getSegment(2)
                }
                "delivery" -> action = "delivery"
                "discover" -> if (segments!!.size >= 3) {
                    action = "discover/bucket"
                    id = getSegment(2)
                }
                "donation" -> action = "donation"
                "how-it-works" -> action = "how-it-works"
                "payments" -> action = "payment"
                "unlock" -> if (segments!!.size >= 3 && getSegmentLowerCase(1) == "hidden") {
                    action = "unlockhidden"
                    id = getSegment(2)
                }
                "widget" -> token = "widget"
            }
        } catch (e: Exception) {
            action = "home"
            view = ""
        }
    }

    class DeepLinkCreator : Parcelable.Creator<DeepLink> {
        override fun createFromParcel(input: Parcel): DeepLink {
            // The !! reads rely on writeToParcel always writing action, view and id from non-null
            // fields.
            val action = input.readString()!!
            val view = input.readString()!!
            val id = input.readString()!!
            val filter = if (input.readInt() == 0) null else SearchFilter.CREATOR.createFromParcel(input)
            val token = input.readString()
            val segments = input.createStringArrayList()
            var q: HashMap<String, String?>? = null
            if (input.readInt() != 0) {
                val size = input.readInt()
                q = HashMap(size)
                for (i in 0 until size) {
                    // The key is read before the value, matching the write order.
                    q[input.readString()!!] = input.readString()
                }
            }
            return DeepLink(action, view, id, filter, token, segments, q)
        }

        override fun newArray(size: Int): Array<DeepLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Hour part of an "HH:mm" value
        @JvmStatic
        fun parseStartInt(timeStr: String): Int {
            return try {
                // For example, "09:45" gives 9; a value with no colon or a non-number is logged
                // and gives 0.
                timeStr.substring(0, timeStr.indexOf(":")).toInt()
            } catch (ignored: Throwable) {
                Logger2.error("Exception Ignored: $ignored")
                0
            }
        }

        // Minute part of an "HH:mm" value
        @JvmStatic
        fun parseTrailingInt(timeStr: String): Int {
            return try {
                // For example, "09:45" gives 45; a parse failure is logged and gives 0.
                timeStr.substring(timeStr.indexOf(":") + 1).toInt()
            } catch (ignored: Throwable) {
                Logger2.error("Exception Ignored: $ignored")
                0
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DeepLink> = DeepLinkCreator()
    }
}
