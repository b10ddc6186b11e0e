/*
 * Carries a user's sign-in details (name, type, email, password, access token, country code) as
 * mutable fields and moves them between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, and equals and hashCode cover the same six
 * fields, so the class behaves consistently as a map key or set member.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class EntryUser constructor(
    var name: String? = null,
    var type: Int = 0,
    var email: String? = null,
    var password: String? = null,
    var accessToken: String? = null,
    var countryIso: String? = null
) : Parcelable {

    /**
     * Writes type first and then the five strings; createFromParcel reads in exactly this order,
     * so reordering either side shifts every value that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(accessToken)
        parcel.writeString(countryIso)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryUser) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (accessToken != other.accessToken) return false
        if (countryIso != other.countryIso) return false
        return true
    }

    override fun toString(): String {
        return "EntryUser(type=$type, name=$name, email=$email, password=$password, accessToken=$accessToken, countryIso=$countryIso)"
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme over the same fields that equals
     * compares, counting null as 0, so equal users hash equally.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (countryIso?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<EntryUser> {
        override fun createFromParcel(parcel: Parcel): EntryUser {
            // The type is written first, before the strings
            val type = parcel.readInt()
            val name = parcel.readString()
            val email = parcel.readString()
            val password = parcel.readString()
            val accessToken = parcel.readString()
            val countryIso = parcel.readString()
            // The constructor takes name before type, unlike the read order above, so the
            // positional arguments are arranged to match the constructor rather than the parcel.
            return EntryUser(name, type, email, password, accessToken, countryIso)
        }

        override fun newArray(size: Int): Array<EntryUser?> {
            return arrayOfNulls(size)
        }
    }
}
