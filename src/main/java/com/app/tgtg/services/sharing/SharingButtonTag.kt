package com.app.tgtg.services.sharing

/**
 * The tag of a share button on the purchase success screen; the click handler picks the share
 * channel by this tag (Instagram by identity, the others by position).
 */
enum class SharingButtonTag {
    FACEBOOK,
    SNAPCHAT,
    INSTAGRAM,
    TWITTER,
    OTHER
}
