package sharing

/**
 * Where a purchase is shared; [packageName] is the app the share goes to, null for the system
 * chooser.
 */
enum class ShareType(val packageName: String?) {
    FACEBOOK("com.facebook.katana"),
    INSTAGRAM("com.instagram.android"),
    SNAPCHAT("com.snapchat.android"),
    TWITTER("com.twitter.android"),
    GENERIC(null)
}
