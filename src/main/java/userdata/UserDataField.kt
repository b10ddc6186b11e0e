package userdata

/** The profile field enum, under the package these callers import it from. */
typealias UserDataField = app.user.UserDataField
