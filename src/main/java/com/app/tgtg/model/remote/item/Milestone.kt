package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A milestone of a store, listed in its information. The app reads none of its fields; it is
 * only carried along when the store information is parceled.
 */
@Serializable
class Milestone : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Milestone> = Creator()
	}

	class Creator : Parcelable.Creator<Milestone> {
		override fun createFromParcel(parcel: Parcel): Milestone = Milestone()

		override fun newArray(size: Int): Array<Milestone?> = arrayOfNulls(size)
	}

}
