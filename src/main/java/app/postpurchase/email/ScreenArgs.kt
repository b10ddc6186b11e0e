package app.postpurchase.email

/**
 * What the e-mail prompt needs to move on once it is done: the screen ([state], an Activity) and the
 * receipt id ([handler]).
 */
class ScreenArgs(@JvmField val state: Any, @JvmField val handler: Any?)
