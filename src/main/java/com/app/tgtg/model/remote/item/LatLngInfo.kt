package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a geographical position.
 * @see Parcelable
 * @param latitude [Double] the latitude in degrees.
 * @param longitude [Double] the longitude in degrees.
 */
@Serializable
data class LatLngInfo (
	@SerialName("latitude")
	var latitude: Double = 0.0,

	@SerialName("longitude")
	var longitude: Double = 0.0,

	) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
		writeDouble(latitude)
		writeDouble(longitude)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LatLngInfo> = Creator()
	}

	class Creator : Parcelable.Creator<LatLngInfo> {
		/**
		 * Latitude first, then longitude, as written.
		 */
		override fun createFromParcel(parcel: Parcel): LatLngInfo = LatLngInfo(
			parcel.readDouble(),
			parcel.readDouble(),
		)

		override fun newArray(size: Int): Array<LatLngInfo?> = arrayOfNulls(size)
	}

}
