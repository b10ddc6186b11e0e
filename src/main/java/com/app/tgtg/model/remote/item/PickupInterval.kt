package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing the item pick up interval.
 * @see Parcelable
 * @param intervalStart [String] the pick up interval start.
 * @param intervalEnd [String] the pick up interval end.
 */
@Serializable
data class PickupInterval (
	@SerialName("start")
	var intervalStart: String? = null,

	@SerialName("end")
	var intervalEnd: String? = null,

	) : Parcelable {

	/**
	 * A null start or end survives the round trip as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
		writeString(intervalStart)
		writeString(intervalEnd)

	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PickupInterval> = Creator()
	}

	class Creator : Parcelable.Creator<PickupInterval> {
		/**
		 * Must read intervalStart before intervalEnd, matching writeToParcel; both are plain
		 * strings, so a mismatch would swap them silently.
		 */
		override fun createFromParcel(parcel: Parcel): PickupInterval = PickupInterval(
			parcel.readString(),
			parcel.readString(),
		)

		override fun newArray(size: Int): Array<PickupInterval?> = arrayOfNulls(size)
	}

}
