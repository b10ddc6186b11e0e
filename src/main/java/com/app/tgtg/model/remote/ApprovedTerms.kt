/*
 * Holds the type and version of terms a user approved, in a form that can be serialized to JSON or
 * sent between Android components as a Parcelable. writeToParcel and CREATOR must keep the same
 * order: the type string first, then the version flag and value.
 */
package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ApprovedTerms(
    @SerialName("terms_and_conditions_type")
    var type: String? = null,
    @SerialName("version")
    var version: Int? = null,
) : Parcelable {

    /**
     * Zero means the parceled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 1 marks a present version, a lone 0 marks null.
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovedTerms> = object : Parcelable.Creator<ApprovedTerms> {
            override fun createFromParcel(parcel: Parcel): ApprovedTerms {
                return ApprovedTerms(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ApprovedTerms?> {
                return arrayOfNulls(size)
            }
        }
    }
}
