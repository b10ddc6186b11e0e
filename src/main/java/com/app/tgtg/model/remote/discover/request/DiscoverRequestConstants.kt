package com.app.tgtg.model.remote.discover.request

/**
 * Fallback values of the discover request when remote config gives none: the experiment the
 * buckets are built for, and whether the server should answer in debug mode.
 */
enum class DiscoverRequestConstants(val value: Any) {
    EXPERIMENT("Default"),
    DEBUG_MODE(false)
}
