/*
 * Smaller variant of the favourites widget provider, which logs enable and disable events, reacts
 * to retry and business-mode broadcasts, and redraws its instances. Both custom actions log a
 * refresh reason before asking FavouritesWidgetHelper to refresh the widgets. onUpdate loads the
 * data once in the background and hands it to FavouritesWidgetHelper.updateWidget for each widget
 * id.
 */
package com.app.tgtg.favWidget

import ab.toggleBoolean
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.widget.favourites.FavouritesWidgetHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import l7.WidgetDataSource
import app.data.local.UserDataManager
import qa.AppSettings
import analytics.AnalyticsAction
import analytics.EventTrackingManager

class FavouritesSmallWidget : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_WIDGET_ENABLED)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Standard widget broadcasts are turned into the lifecycle callbacks by the base class,
        // and the custom action strings are handled only in the branches below.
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
                // The value passed is the negation of the stored flag, defaulting to the user's
                // isBusiness setting when the key is unset.
                AppSettings.settings.toggleBoolean(
                    "isBusinessMode",
                    !AppSettings.settings.getBoolean("isBusinessMode", UserDataManager.getUserSettings().isBusiness)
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
        // The data set is fetched once on the IO dispatcher and shared by all ids; any exception
        // stops the loop, so the remaining ids stay unrendered.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val data = WidgetDataSource.loadViewModel(context)
                for (appWidgetId in appWidgetIds) {
                    FavouritesWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId, data)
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
