package app.user

/** The profile field the edit screen opens for (the "DATA" extra). */
enum class UserDataField {
    NAME,
    EMAIL,
    PHONE,
    COUNTRY
}
