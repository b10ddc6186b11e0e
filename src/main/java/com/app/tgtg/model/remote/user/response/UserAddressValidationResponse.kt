/*
 * Carries an address validation result decoded from JSON and lets Android pass it between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order of
 * values: a presence flag and then the boolean, followed by a presence flag, a count and each enum
 * name. A change to one side needs the same change to the other.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddressValidationResponse(
    @SerialName("valid")
    val addressValid: Boolean? = null,
    @SerialName("invalid_fields")
    val invalidFieldsList: List<AddressField>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAddressValidationResponse> {
            override fun createFromParcel(parcel: Parcel): UserAddressValidationResponse {
                // A leading 0 restores null; otherwise the next int is the value, with nonzero
                // meaning true.
                val isAddressValid = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
                val hasInvalidFields = parcel.readInt() != 0

                val list: ArrayList<AddressField>? = if (hasInvalidFields) {
                    val count = parcel.readInt()
                    ArrayList<AddressField>(count).apply {
                        repeat(count) {
                            // valueOf throws on a name that is not an AddressField constant.
                            add(AddressField.valueOf(parcel.readString()!!))
                        }
                    }
                } else {
                    null
                }

                return UserAddressValidationResponse(
                    isAddressValid,
                    list
                )
            }

            override fun newArray(size: Int): Array<UserAddressValidationResponse?> {
                return arrayOfNulls(size)
            }
        }

        const val VALIDATION_RESPONSE = "validationResponse"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (addressValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addressValid) 1 else 0)
        }

        if (invalidFieldsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two fields write 1, 2 and both names; an empty list writes 1, 0 and reads back as
            // empty, not null.
            parcel.writeInt(invalidFieldsList.size)
            invalidFieldsList.forEach { parcel.writeString(it.name) }
        }
    }
}
