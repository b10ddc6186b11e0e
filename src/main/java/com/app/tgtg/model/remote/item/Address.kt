package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a store's postal address.
 * @see Parcelable
 * @param streetAddress [String] the street and number.
 * @param city [String] the city.
 * @param pickupCountry_ [PickupCountry] the country, sent as "country".
 * @param county [String] the county, where the country has them.
 * @param postalCode [String] the postal code.
 * @param stateOrProvince [String] the state or province, where the country has them.
 */
@Serializable
data class Address (
	@SerialName("street_address")
	var streetAddress: String? = null,

	@SerialName("city")
	var city: String? = null,

	@SerialName("country")
	var pickupCountry_: PickupCountry? = null,

	@SerialName("county")
	var county: String? = null,

	@SerialName("postal_code")
	var postalCode: String? = null,

	@SerialName("state_or_province")
	var stateOrProvince: String? = null,

	) : Parcelable {

	/**
	 * The country, replaced by an empty one on first access when the server sent none.
	 */
	val pickupCountry: PickupCountry
		get() = pickupCountry_ ?: PickupCountry().also { pickupCountry_ = it }

	override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
		writeString(streetAddress)
		writeString(city)
		// The country is preceded by a 0/1 flag, as for every nullable nested object.
		if (pickupCountry_ == null) {
			writeInt(0)
		} else {
			writeInt(1)
			pickupCountry_?.writeToParcel(parcel, flags)
		}
		writeString(county)
		writeString(postalCode)
		writeString(stateOrProvince)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Address> = Creator()
	}

	class Creator : Parcelable.Creator<Address> {
		/**
		 * Order must match writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): Address = Address(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else PickupCountry.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
		)

		override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
	}

}
