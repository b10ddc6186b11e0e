/*
 * Holds a user account record that is decoded from and encoded to JSON through
 * kotlinx.serialization, using the snake_case keys given in the SerialName annotations, and is
 * passed between Android components as a Parcelable. Several flags are stored as "0"/"1" strings
 * and read or written only through Boolean helpers. Access and refresh tokens are merged either
 * from another instance or from a TokenResult, and only non-empty values are taken. toNewUser maps
 * the record onto UserData. writeToParcel and CREATOR must keep the same field order, and equals,
 * hashCode and toString each list all 27 fields by hand.
 */
package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable
import app.util.isNullOrEmpty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Most string fields default to "", but userId, dialCode, countryCode, country, storeAdminUrl,
 * accessToken and refreshToken default to null. Every field is a mutable var that is part of
 * equals and hashCode, so changing one changes the hash of an instance already held in a
 * hash-based collection.
 */
@Serializable
data class UserDataOld(

  @SerialName("user_id")
  var userId: String? = null,

  @SerialName("temp_pass")
  var tempPassword: String? = "",

  @SerialName("thirdparty_id")
  var thirdPartyId: String? = "",
  @SerialName("display_name")
  var displayname: String? = "",
  var email: String? = "",
  var mobile: String? = "",

  var latitude: Double = .0,
  var longitude: Double = .0,

  @SerialName("user_token")
  var userToken: String? = "",

  var msg: String? = "",

  @SerialName("credit_card")
  var cardNumber: String? = "",

  @SerialName("status_code")
  var statusCode: Int = 0,

  // "0" or "1"
  private var newsletter: String? = "0",

  @SerialName("push_notifications")
  private var pushNotifications: String? = "0",

  @SerialName("confirm_basic_info")
  private var confirmBasicInfo: String? = "0",

  @SerialName("subscriptionid")
  var subscriptionId: String? = "",

  @SerialName("country_code_number")
  var dialCode : String? = null,
  @SerialName("country_code")
  private var countryCode: String? = null,
  private var country: String? = null,

  @SerialName("purchase_rating_start")
  var purchaseRatingStart: String? = "",
  @SerialName("purchase_rating_end")
  var purchaseRatingEnd: String? = "",
  @SerialName("purchase_rating_delay")
  var purchaseRatingDelay: String? = "",

  @SerialName("store_admin_url")
  var storeAdminUrl : String? = null,

  @SerialName("blog_url")
  private var blogUrl : String? = "",

  @SerialName("new_user_user_count")
  var newUserUserCount: Int = 0,

  @SerialName("access_token")
  var accessToken: String? = null,

  @SerialName("refresh_token")
  var refreshToken: String? = null,

  ) : Parcelable, Cloneable {

  override fun describeContents(): Int = 0

  // Object.clone does not throw here because the class implements Cloneable. It copies each field,
  // and all fields are Strings or primitives, so the copy shares no mutable state. Callers must
  // cast the returned Any.
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any = super.clone()

  // This is null when accessToken is null. A value "abc" gives "Bearer abc", and an empty
  // accessToken gives "Bearer " with nothing after the space.
  val bearerToken get() = accessToken?.let { "Bearer $accessToken" }

  // Falls back to "dk" when no country code is set
  fun getCountryCode(): String = if (countryCode != null && countryCode != "") countryCode!! else "dk"

  // The value is stored as given, so passing null or "" makes getCountryCode fall back again.
  fun setCountryCode(countryCode: String?) {
    this.countryCode = countryCode
  }

  // JSON decoding and unparcelling set country without going through setCountry, so the "uk" to
  // "GB" mapping (any case) is applied again on read. A null country yields null, and any other
  // value is returned unchanged.
  val countryIso get() = country?.run {
    if (equals("uk", true)) "GB"
    else country
  }

  // Only the exact string "1" counts as true. Null, "0" or any other text such as "true" reads as
  // false.
  fun wantsNewsletter(): Boolean = newsletter == "1"

  fun wantsPushNotifications(): Boolean = pushNotifications == "1"

  fun needsConfirmBasicInfo(): Boolean = confirmBasicInfo == "1"

  // Both userId and userToken must be non-null and non-empty. The access token plays no part, and
  // emptyUserData is never valid because its userId is "".
  val isValid: Boolean
    get() = userId.isNullOrEmpty().not() && userToken.isNullOrEmpty().not()

  // This fills only tokens that are missing here and never overwrites an existing one. It mutates
  // this object and returns it. Example: if this has accessToken null and refreshToken "r1", and
  // user has "a2" and "r2", the result is "a2" and "r1".
  fun copyTokensFrom(user: UserDataOld): UserDataOld = apply {
    if (accessToken.isNullOrEmpty() && !user.accessToken.isNullOrEmpty()) {
      accessToken = user.accessToken
    }
    if (refreshToken.isNullOrEmpty() && !user.refreshToken.isNullOrEmpty()) {
      refreshToken = user.refreshToken
    }
  }

  // Unlike copyTokensFrom, this overwrites the current tokens, but only with non-empty values from
  // result. A null or empty token in result leaves the stored one as it is.
  fun updateTokens(result: TokenResult): UserDataOld = apply {
    if (!result.accessToken.isNullOrEmpty()) {
      accessToken = result.accessToken
    }
    if (!result.refreshToken.isNullOrEmpty()) {
      refreshToken = result.refreshToken
    }
  }

  // A null argument returns early and keeps the previous country, whereas setCountryCode stores
  // null. "Uk" or "UK" is stored as "GB".
  fun setCountry(country: String?) {
    val countryNotNull: String = country ?: return
    this.country = if (countryNotNull.equals("uk", true)) "GB" else country
  }

  // The raw string is stored, so only "1" later makes wantsPushNotifications true.
  fun setPushNotifications(pushNotifications: String?) {
    this.pushNotifications = pushNotifications
  }

  // This writes the "1"/"0" form that needsConfirmBasicInfo reads.
  fun setNeedsConfirmBasicInfo(value: Boolean) {
    confirmBasicInfo = if (value) "1" else "0"
  }

  fun setWantsNewsletter(value: Boolean) {
    newsletter = if (value) "1" else "0"
  }

  // The default Json instance uses the SerialName keys and includes the private constructor
  // properties. With its default settings, properties still equal to their defaults are left out
  // of the output.
  fun toJson(): String = Json.encodeToString(serializer(), this)

  // A null displayname becomes "", and country goes through countryIso, so "uk" arrives as "GB".
  // Tokens, location, flags other than newsletter and push, and the remaining fields are not
  // carried over.
  fun toNewUser() = UserData(
      userId = userId,
      name = displayname ?: "",
      email = email,
      mobile = mobile,
      wantsNewsletter = wantsNewsletter(),
      wantsPushNotifications = wantsPushNotifications(),
      dialCode = dialCode,
      country = countryIso)

  // region parcelable

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcels are read positionally, so this sequence must match createFromParcel field for field.
    // A field added to the class needs to be written and read at the same position in both.
    dest.writeString(this.userId)
    dest.writeString(this.tempPassword)
    dest.writeString(this.thirdPartyId)
    dest.writeString(this.displayname)
    dest.writeString(this.email)
    dest.writeString(this.mobile)
    dest.writeDouble(this.latitude)
    dest.writeDouble(this.longitude)
    dest.writeString(this.userToken)
    dest.writeString(this.msg)
    dest.writeString(this.cardNumber)
    dest.writeInt(this.statusCode)
    dest.writeString(this.newsletter)
    dest.writeString(this.pushNotifications)
    dest.writeString(this.confirmBasicInfo)
    dest.writeString(this.subscriptionId)
    dest.writeString(this.dialCode)
    dest.writeString(this.countryCode)
    dest.writeString(this.country)
    dest.writeString(this.purchaseRatingStart)
    dest.writeString(this.purchaseRatingEnd)
    dest.writeString(this.purchaseRatingDelay)
    dest.writeString(this.storeAdminUrl)
    dest.writeString(this.blogUrl)
    dest.writeInt(this.newUserUserCount)
    dest.writeString(this.accessToken)
    dest.writeString(this.refreshToken)
  }

  // This replaces the generated data-class toString, so a new field appears only if it is added
  // here by hand.
  override fun toString(): String = "UserDataOld(" +
      "userId=" + userId +
      ", tempPassword=" + tempPassword +
      ", thirdPartyId=" + thirdPartyId +
      ", displayname=" + displayname +
      ", email=" + email +
      ", mobile=" + mobile +
      ", latitude=" + latitude +
      ", longitude=" + longitude +
      ", userToken=" + userToken +
      ", msg=" + msg +
      ", cardNumber=" + cardNumber +
      ", statusCode=" + statusCode +
      ", newsletter=" + newsletter +
      ", pushNotifications=" + pushNotifications +
      ", confirmBasicInfo=" + confirmBasicInfo +
      ", subscriptionId=" + subscriptionId +
      ", dialCode=" + dialCode +
      ", countryCode=" + countryCode +
      ", country=" + country +
      ", purchaseRatingStart=" + purchaseRatingStart +
      ", purchaseRatingEnd=" + purchaseRatingEnd +
      ", purchaseRatingDelay=" + purchaseRatingDelay +
      ", storeAdminUrl=" + storeAdminUrl +
      ", blogUrl=" + blogUrl +
      ", newUserUserCount=" + newUserUserCount +
      ", accessToken=" + accessToken +
      ", refreshToken=" + refreshToken +
      ')'

  // The doubles are compared with compareTo rather than ==, so NaN equals NaN while 0.0 and -0.0
  // are unequal, which matches Double.hashCode.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserDataOld) {
      return false
    }
    if (this.userId != other.userId) return false
    if (this.tempPassword != other.tempPassword) return false
    if (this.thirdPartyId != other.thirdPartyId) return false
    if (this.displayname != other.displayname) return false
    if (this.email != other.email) return false
    if (this.mobile != other.mobile) return false
    if (this.latitude.compareTo(other.latitude) != 0) return false
    if (this.longitude.compareTo(other.longitude) != 0) return false
    if (this.userToken != other.userToken) return false
    if (this.msg != other.msg) return false
    if (this.cardNumber != other.cardNumber) return false
    if (this.statusCode != other.statusCode) return false
    if (this.newsletter != other.newsletter) return false
    if (this.pushNotifications != other.pushNotifications) return false
    if (this.confirmBasicInfo != other.confirmBasicInfo) return false
    if (this.subscriptionId != other.subscriptionId) return false
    if (this.dialCode != other.dialCode) return false
    if (this.countryCode != other.countryCode) return false
    if (this.country != other.country) return false
    if (this.purchaseRatingStart != other.purchaseRatingStart) return false
    if (this.purchaseRatingEnd != other.purchaseRatingEnd) return false
    if (this.purchaseRatingDelay != other.purchaseRatingDelay) return false
    if (this.storeAdminUrl != other.storeAdminUrl) return false
    if (this.blogUrl != other.blogUrl) return false
    if (this.newUserUserCount != other.newUserUserCount) return false
    if (this.accessToken != other.accessToken) return false
    if (this.refreshToken != other.refreshToken) return false
    return true
  }

  // The same fields are folded in the same order as in equals. Each null contributes 0, and the
  // running value is multiplied by 31. Equal objects therefore hash equally as long as both
  // methods list identical fields.
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (userId?.hashCode() ?: 0)
    result = 31 * result + (tempPassword?.hashCode() ?: 0)
    result = 31 * result + (thirdPartyId?.hashCode() ?: 0)
    result = 31 * result + (displayname?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (mobile?.hashCode() ?: 0)
    result = 31 * result + latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    result = 31 * result + (userToken?.hashCode() ?: 0)
    result = 31 * result + (msg?.hashCode() ?: 0)
    result = 31 * result + (cardNumber?.hashCode() ?: 0)
    result = 31 * result + statusCode.hashCode()
    result = 31 * result + (newsletter?.hashCode() ?: 0)
    result = 31 * result + (pushNotifications?.hashCode() ?: 0)
    result = 31 * result + (confirmBasicInfo?.hashCode() ?: 0)
    result = 31 * result + (subscriptionId?.hashCode() ?: 0)
    result = 31 * result + (dialCode?.hashCode() ?: 0)
    result = 31 * result + (countryCode?.hashCode() ?: 0)
    result = 31 * result + (country?.hashCode() ?: 0)
    result = 31 * result + (purchaseRatingStart?.hashCode() ?: 0)
    result = 31 * result + (purchaseRatingEnd?.hashCode() ?: 0)
    result = 31 * result + (purchaseRatingDelay?.hashCode() ?: 0)
    result = 31 * result + (storeAdminUrl?.hashCode() ?: 0)
    result = 31 * result + (blogUrl?.hashCode() ?: 0)
    result = 31 * result + newUserUserCount.hashCode()
    result = 31 * result + (accessToken?.hashCode() ?: 0)
    result = 31 * result + (refreshToken?.hashCode() ?: 0)
    return result
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserDataOld> = object : Parcelable.Creator<UserDataOld> {
      // The reads mirror writeToParcel exactly, including readDouble for the coordinates and
      // readInt for the two counters. A mismatch would shift every following value into the wrong
      // field.
      override fun createFromParcel(source: Parcel): UserDataOld = UserDataOld(
          userId = source.readString(),
          tempPassword = source.readString(),
          thirdPartyId = source.readString(),
          displayname = source.readString(),
          email = source.readString(),
          mobile = source.readString(),
          latitude = source.readDouble(),
          longitude = source.readDouble(),
          userToken = source.readString(),
          msg = source.readString(),
          cardNumber = source.readString(),
          statusCode = source.readInt(),
          newsletter = source.readString(),
          pushNotifications = source.readString(),
          confirmBasicInfo = source.readString(),
          subscriptionId = source.readString(),
          dialCode = source.readString(),
          countryCode = source.readString(),
          country = source.readString(),
          purchaseRatingStart = source.readString(),
          purchaseRatingEnd = source.readString(),
          purchaseRatingDelay = source.readString(),
          storeAdminUrl = source.readString(),
          blogUrl = source.readString(),
          newUserUserCount = source.readInt(),
          accessToken = source.readString(),
          refreshToken = source.readString(),
          )

      // The array slots start as null and are filled by the Parcelable framework.
      override fun newArray(size: Int): Array<UserDataOld?> =
        Array(size) { null }
    }

    @JvmStatic
    fun fromJson(s: String): UserDataOld = Json.decodeFromString(serializer(), s)

    @JvmStatic
    val emptyUserData: UserDataOld
      get() {
        // The getter builds a fresh instance on every access, so callers may mutate it without
        // affecting one another. userId and refreshToken are "" rather than null, and every other
        // field keeps its default.
        return UserDataOld(userId = "", refreshToken = "")
      }
  }
}
