package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing the pick up location of the store.
 * @see Parcelable
 * @param address_ [Address] the pick up address.
 * @param information [String] the item pick up information.
 * @param latLngInfo [LatLngInfo] the geolocation.
 */
@Serializable
data class PickupLocation (
	@SerialName("address")
	private var address_: Address? = null,

	@SerialName("information")
	var information: String? = null,

	@SerialName("location")
	var latLngInfo: LatLngInfo? = null,

	) : Parcelable {

	/**
	 * This property is used to fetch [Address]. It initializes a new [Address] if address_ is null.
	 */
	val address: Address
		get() {
			// Reading address stores a new Address, so after equals or hashCode a null address is
			// parceled as present.
			if (address_ == null) {
				address_ = Address()
			}
			return address_!!
		}

	// Compares the lazily initialized address, so a missing address equals an empty one.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PickupLocation) return false
		return address == other.address && information == other.information && latLngInfo == other.latLngInfo
	}

	override fun hashCode(): Int = Objects.hash(address, information, latLngInfo)

	override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with (parcel) {
		// Each nullable nested object is preceded by a 0/1 flag, which createFromParcel reads to
		// decide whether an object follows.
		if (address_ == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// Uses address_ so that writing never creates an empty Address.
			address_?.writeToParcel(parcel, flags)
		}
		writeString(information)
		if (latLngInfo == null) {
			writeInt(0)
		} else {
			writeInt(1)
			latLngInfo?.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PickupLocation> = Creator()
	}

	class Creator : Parcelable.Creator<PickupLocation> {
		/**
		 * Order must match writeToParcel: address flag and data, information, then location flag
		 * and data.
		 */
		override fun createFromParcel(parcel: Parcel): PickupLocation = PickupLocation(
			if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			if (parcel.readInt() == 0) null else LatLngInfo.CREATOR.createFromParcel(parcel),
		)

		override fun newArray(size: Int): Array<PickupLocation?> = arrayOfNulls(size)
	}

}
