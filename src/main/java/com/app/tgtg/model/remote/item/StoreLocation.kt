/*
 * Holds a store's address, optional information text and optional coordinates, parsed from JSON
 * (coordinates under "location") and passed between Android components as a Parcelable, whose
 * reader must consume fields in the order the writer emits them.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreLocation(
    var address: Address = Address(),
    var information: String? = null,

    @SerialName("location")
    var latLngInfo: LatLngInfo? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocation> = object :
            Parcelable.Creator<StoreLocation> {
            // Reads the address, then the information, then a 0/1 flag; a 0 yields null
            // coordinates without reading further.
            override fun createFromParcel(parcel: Parcel) = StoreLocation(
                address = Address.CREATOR.createFromParcel(parcel),
                information = parcel.readString(),
                latLngInfo = if (parcel.readInt() == 0) null else LatLngInfo.CREATOR.createFromParcel(
                    parcel
                )
            )

            override fun newArray(size: Int): Array<StoreLocation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        address.writeToParcel(parcel, flags)
        parcel.writeString(information)

        // Emits 0 for missing coordinates, or 1 followed by them, matching the flag check when
        // reading.
        latLngInfo.run {
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
    }
}
