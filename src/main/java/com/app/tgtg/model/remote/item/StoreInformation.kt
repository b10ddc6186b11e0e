/*
 * Holds one store's data, decoded by kotlinx.serialization from the snake_case JSON keys named in
 * @SerialName, and lets it be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that
 * order, so adding, removing or moving a field means changing both in step. Each nullable nested
 * object or list is preceded by an int flag, 0 for null and 1 for present, and lists also carry
 * their size. The location and picture accessors fill in empty defaults on first access, so
 * reading them changes what a later parcel write sends.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreInformation(
    @SerialName("store_id")
    var store_id: String? = null,
    @SerialName("store_name")
    var storeName: String? = null,
    @SerialName("branch")
    var branch: String? = null,
    @SerialName("tax_identifier")
    var taxIdentifier: String? = null,
    @SerialName("website")
    var website: String? = null,
    @SerialName("store_location")
    private var storeLocation_: StoreLocation? = null,
    @SerialName("logo_picture")
    private var logoPicture_: Picture? = null,
    @SerialName("store_time_zone")
    var storeTimeZone: String? = null,
    @SerialName("hidden")
    var hidden: Boolean = false,
    @SerialName("items")
    var items: List<Item>? = null,
    @SerialName("milestones")
    var milestones: List<Milestone>? = null,
    @SerialName("we_care")
    var weCare: Boolean = false,
    @SerialName("distance")
    var distance: Double = 0.0,
    @SerialName("cover_picture")
    private var coverImage_: Picture? = null,
    @SerialName("is_manufacturer")
    var isManufacturer: Boolean = false,
    @SerialName("description")
    var description: String? = null,
    @SerialName("email")
    var email: String? = null,
    @SerialName("phone_number")
    var phoneNumber: String? = null,
) : Parcelable {
    // Missing values are replaced by an empty instance on first access.
    val storeLocation: StoreLocation
        get() = storeLocation_ ?: StoreLocation().also { storeLocation_ = it }
    val logoPicture: Picture
        get() = logoPicture_ ?: Picture().also { logoPicture_ = it }
    val coverImage: Picture
        get() = coverImage_ ?: Picture().also { coverImage_ = it }

    /**
     * Gives null when storeName is null or blank. return@let leaves only the let lambda, not the
     * getter. Otherwise it gives the name alone when branch is null or blank, or both joined by "
     * - ". For example, "Corner Shop" with branch "North" gives "Corner Shop - North".
     */
    val storeNameAndBranch: String?
        get() = storeName?.let { name ->
            if (name.isBlank()) return@let null
            if (branch.isNullOrBlank()) name else "$name - $branch"
        }

    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(store_id)
        parcel.writeString(storeName)
        parcel.writeString(branch)
        parcel.writeString(taxIdentifier)
        parcel.writeString(website)
        // This reads the backing field, not the storeLocation getter. A missing location is then
        // written as flag 0 instead of creating and sending an empty StoreLocation.
        val storeLocation = storeLocation_
        if (storeLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeLocation.writeToParcel(parcel, flags)
        }
        val logoPicture = logoPicture_
        if (logoPicture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logoPicture.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeTimeZone)
        // Booleans travel as ints, 1 or 0, and the reader turns any non-zero value back into true.
        parcel.writeInt(if (hidden) 1 else 0)
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag. The reader calls Item.CREATOR that many times,
            // so each Item's writeToParcel must write exactly what its CREATOR reads, or every
            // later field is misread.
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        val milestones = this.milestones
        if (milestones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(milestones.size)
            for (milestone in milestones) {
                milestone.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (weCare) 1 else 0)
        // distance is non-null, so it is written directly with no presence flag.
        parcel.writeDouble(distance)
        val coverImage = coverImage_
        if (coverImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coverImage.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isManufacturer) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreInformation> = object : Parcelable.Creator<StoreInformation> {
            override fun createFromParcel(parcel: Parcel): StoreInformation {
                val store_id = parcel.readString()
                val storeName = parcel.readString()
                val branch = parcel.readString()
                val taxIdentifier = parcel.readString()
                val website = parcel.readString()
                // Each flag read here matches the writer's 0/1 prefix. When the flag is non-zero,
                // the nested object's data comes right after it.
                val storeLocation = if (parcel.readInt() == 0) {
                    null
                } else {
                    StoreLocation.CREATOR.createFromParcel(parcel)
                }
                val logoPicture = if (parcel.readInt() == 0) {
                    null
                } else {
                    Picture.CREATOR.createFromParcel(parcel)
                }
                val storeTimeZone = parcel.readString()
                val hidden = parcel.readInt() != 0
                val items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // List(size) runs the lambda size times in order, so the items come back in
                    // the order they were written. A size of 0 gives an empty list, not null.
                    List(size) {
                        Item.CREATOR.createFromParcel(parcel)
                    }
                }
                val milestones = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    List(size) {
                        Milestone.CREATOR.createFromParcel(parcel)
                    }
                }
                val weCare = parcel.readInt() != 0
                val distance = parcel.readDouble()
                val coverImage = if (parcel.readInt() == 0) {
                    null
                } else {
                    Picture.CREATOR.createFromParcel(parcel)
                }
                val isManufacturer = parcel.readInt() != 0
                val description = parcel.readString()
                val email = parcel.readString()
                val phoneNumber = parcel.readString()
                // The arguments are positional, so their order must match the constructor
                // parameters. Objects written with flag 0 come back null and are replaced by empty
                // defaults only when their accessors are first read.
                return StoreInformation(
                    store_id,
                    storeName,
                    branch,
                    taxIdentifier,
                    website,
                    storeLocation,
                    logoPicture,
                    storeTimeZone,
                    hidden,
                    items,
                    milestones,
                    weCare,
                    distance,
                    coverImage,
                    isManufacturer,
                    description,
                    email,
                    phoneNumber
                )
            }

            // Supplies arrays of this type for Parcel to fill. Every slot stays null until it is
            // filled.
            override fun newArray(size: Int): Array<StoreInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
