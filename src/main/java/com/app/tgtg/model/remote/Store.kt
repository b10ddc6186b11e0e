package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * A business of the old store-list answers (StoreResult, StoreListResult). The app reads none of
 * its fields, so none are declared; the client's Json skips the keys it does not know.
 */
@Serializable
class Store
