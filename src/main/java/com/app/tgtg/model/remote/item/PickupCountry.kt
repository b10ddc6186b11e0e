package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a pickup country.
 * @see Parcelable
 * @param isoCode [String] the country iso code.
 * @param countryName [String] the country name.
 */
@Serializable
data class PickupCountry (
	@SerialName("iso_code")
	var isoCode: String? = null,

	@SerialName("name")
	var countryName: String? = null,

	) : Parcelable {

	/**
	 * Both fields may be null; writeString stores null and readString returns it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
		writeString(isoCode)
		writeString(countryName)

	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PickupCountry> = Creator()
	}

	class Creator : Parcelable.Creator<PickupCountry> {
		/**
		 * Reads in the order writeToParcel writes: isoCode, then countryName. Changing either
		 * order swaps the two values.
		 */
		override fun createFromParcel(parcel: Parcel): PickupCountry = PickupCountry(
			parcel.readString(),
			parcel.readString(),
		)

		override fun newArray(size: Int): Array<PickupCountry?> = arrayOfNulls(size)
	}

}
