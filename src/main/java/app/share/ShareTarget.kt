package app.share

/** The share target under the package the share sheet imports. */
typealias ShareTarget = com.app.tgtg.services.sharing.ShareTarget
