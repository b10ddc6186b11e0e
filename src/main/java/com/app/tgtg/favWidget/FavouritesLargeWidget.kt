/*
 * Home-screen widget provider that logs enable and disable events, handles two custom broadcast
 * actions and renders its instances on update. The retry and business-mode actions each log a
 * refresh reason, then ask FavouritesWidgetHelper to refresh the widgets. onUpdate loads one data
 * set in the background and passes it to ViewFinder for each requested widget id.
 */
package com.app.tgtg.favWidget

import ab.toggleBoolean
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import dm.ViewFinder
import app.widget.favourites.FavouritesWidgetHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l7.WidgetDataSource
import app.data.local.UserDataManager
import qa.AppSettings
import analytics.AnalyticsAction
import analytics.EventTrackingManager

class FavouritesLargeWidget : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_WIDGET_ENABLED)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class routes the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled, while the custom action strings below are matched only here.
        super.onReceive(context, intent)

        when (intent?.action) {
            "ACTION_REFRESH" -> {
                EventTrackingManager.trackEventWithAttribute(
                    action = AnalyticsAction.ACTION_REFRESH_WIDGET,
                    propertyName = "Reason",
                    value = "Retry"
                )
                FavouritesWidgetHelper.refreshWidgets(context)
            }

            "ACTION_CUSTOMER_ACCOUNT" -> {
                // Passes the inverse of the stored flag, which falls back to the user's isBusiness
                // setting when no value is stored.
                AppSettings.settings.toggleBoolean(
                    "isBusinessMode",
                    !AppSettings.settings.getBoolean("isBusinessMode", UserDataManager.getUserSettings().isBusiness),
                )
                EventTrackingManager.trackEventWithAttribute(
                    action = AnalyticsAction.ACTION_REFRESH_WIDGET,
                    propertyName = "Reason",
                    value = "Customer_Account"
                )
                FavouritesWidgetHelper.refreshWidgets(context)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Loading runs on the IO dispatcher, off the main thread, and one load serves every id; an
        // exception ends the loop, so the remaining ids are not updated.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = WidgetDataSource.loadViewModel(context)
                for (appWidgetId in appWidgetIds) {
                    ViewFinder.updateWidget(context, appWidgetManager, appWidgetId, data)
                }
            } catch (e: Exception) {
                // Failed widget updates are ignored
            }
        }
    }

    override fun onDisabled(context: Context) {
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_WIDGET_DISABLED)
    }
}
