package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a picture stored by the backend.
 * @see Parcelable
 * @param currentUrl [String] the URL the picture is loaded from.
 * @param pictureId [String] the picture's id, used in impression tracking.
 */
@Serializable
data class Picture (
	@SerialName("current_url")
	var currentUrl: String? = null,

	@SerialName("picture_id")
	var pictureId: String? = null,

	) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
		writeString(currentUrl)
		writeString(pictureId)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Picture> = Creator()
	}

	class Creator : Parcelable.Creator<Picture> {
		/**
		 * Must read currentUrl before pictureId, matching writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): Picture = Picture(
			parcel.readString(),
			parcel.readString(),
		)

		override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
	}

}
