/*
 * Pairs an ApiService with an optional, nullable AppSettingsManager in one holder.
 */
package app.item.repository

import app.data.local.AppSettingsManager
import app.remote.api.ApiService

internal class ApiHolder(val apiService: ApiService, val sessionService: AppSettingsManager?)
