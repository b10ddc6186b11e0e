package app.login.coroutines

/**
 * Marker the activity component implements; no caller uses a member of it.
 */
interface FavoriteChangedListener
