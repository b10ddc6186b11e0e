/*
 * Login failure carrying an optional message resource id and a mutable numeric code, with equality
 * and hashing over both.
 */
package app.api.error

class LoginException(var msgResId: Int?) : Throwable() {

    /**
     * Stays at -1 until a caller assigns a code.
     */
    var code: Int = -1

    override fun toString(): String {
        return "LoginException(msgResId=$msgResId, code=$code)"
    }

    override fun hashCode(): Int {
        var result = msgResId?.hashCode() ?: 0
        result = 31 * result + code
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginException) return false

        if (msgResId != other.msgResId) return false
        if (code != other.code) return false

        return true
    }
}
