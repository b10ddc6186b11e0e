/*
 * Turns a widget state into RemoteViews and pushes them to one home-screen widget instance.
 * updateWidget picks a layout by the state. The success branch fills three favourite slots, a
 * footer time and a whole-widget click. Each error state shares one error layout, built by
 * errorView, that differs only in its text and button action. The result is sent with a single
 * updateAppWidget call at the end.
 */
package dm

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.widget.favourites.FavouritesWidgetHelper
import app.widget.state.WidgetState
import com.app.tgtg.R

/** View lookups, and the large favourites widget's redraw. */
object ViewFinder {

    /** The view with [id] under [root] (root included), or null. */
    @JvmStatic
    fun findView(root: View, id: Int): View? = root.findViewById(id)

    /**
     * Redraws one large favourites widget for [widgetState]: up to three favourites with store
     * and item names, or the error view of the state, whose retry and account buttons talk to
     * the large widget provider.
     */
    @JvmStatic
    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        widgetState: WidgetState
    ) {
        // A when expression with no else branch, so every WidgetState subtype must be handled
        // here. Loading reuses the large layout with nothing bound to it.
        val views: RemoteViews = when (widgetState) {
            is WidgetState.Success -> {
                val widgetView = RemoteViews(context.packageName, R.layout.favourites_large_widget)
                // Slots are taken by position, and getOrNull gives null for a missing one: with
                // two favourites, the third bindLargeItem call gets null.
                val items = widgetState.items
                // The first slot passes no empty-placeholder id. Slots two and three pass
                // large_empty_favourite_2 and large_empty_favourite_3.
                FavouritesWidgetHelper.bindLargeItem(
                    context, widgetView, appWidgetId, items.getOrNull(0),
                    R.id.large_fav_item_1_cover_image, R.id.large_fav_item_1_Logo,
                    R.id.large_fav_item_1_store_name, R.id.large_fav_item_1_item_name,
                    R.id.large_fav_item_1_pickup_time, R.id.large_fav_item_1_pickup_day,
                    R.id.large_fav_item_1
                )
                FavouritesWidgetHelper.bindLargeItem(
                    context, widgetView, appWidgetId, items.getOrNull(1),
                    R.id.large_fav_item_2_cover_image, R.id.large_fav_item_2_Logo,
                    R.id.large_fav_item_2_store_name, R.id.large_fav_item_2_item_name,
                    R.id.large_fav_item_2_pickup_time, R.id.large_fav_item_2_pickup_day,
                    R.id.large_fav_item_2, R.id.large_empty_favourite_2
                )
                FavouritesWidgetHelper.bindLargeItem(
                    context, widgetView, appWidgetId, items.getOrNull(2),
                    R.id.large_fav_item_3_cover_image, R.id.large_fav_item_3_Logo,
                    R.id.large_fav_item_3_store_name, R.id.large_fav_item_3_item_name,
                    R.id.large_fav_item_3_pickup_time, R.id.large_fav_item_3_pickup_day,
                    R.id.large_fav_item_3, R.id.large_empty_favourite_3
                )
                // The footer text comes from the state's lastUpdated value, passed through the
                // helper.
                FavouritesWidgetHelper.setLastUpdatedText(
                    context, widgetView, R.id.large_widget_last_updated, widgetState.lastUpdated
                )
                // A tap on the widget root uses the same favourites intent as the NoFavourites
                // error button.
                widgetView.setOnClickPendingIntent(R.id.large_widget, FavouritesWidgetHelper.favouritesPendingIntent(context))
                widgetView
            }
            is WidgetState.NoUser -> errorView(
                context, R.string.fav_widget_no_user, R.string.fav_widget_no_user_btn,
                FavouritesWidgetHelper.openHomePendingIntent(context)
            )
            is WidgetState.NoFavourites -> errorView(
                context, R.string.fav_widget_no_favourites, R.string.fav_widget_no_favourites_btn,
                FavouritesWidgetHelper.favouritesPendingIntent(context)
            )
            is WidgetState.NoItems -> errorView(
                context, R.string.fav_widget_nothing_available, R.string.fav_widget_nothing_available_btn,
                FavouritesWidgetHelper.openHomePendingIntent(context)
            )
            is WidgetState.Loading -> RemoteViews(context.packageName, R.layout.favourites_large_widget)
            is WidgetState.NoInternet -> errorView(
                context, R.string.fav_widget_no_internet, R.string.fav_widget_no_internet_btn,
                FavouritesWidgetHelper.largeWidgetBroadcast(context, "ACTION_REFRESH")
            )
            is WidgetState.MyStoreUserNotAdmitted -> errorView(
                context, R.string.fav_widget_mystore_user, R.string.fav_widget_mystore_user_btn,
                FavouritesWidgetHelper.largeWidgetBroadcast(context, "ACTION_CUSTOMER_ACCOUNT")
            )
        }
        // Each branch only builds views; nothing reaches the launcher until this call replaces the
        // instance's whole view tree.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * Shared by all five error states. description and button are string resource ids resolved
     * with the context, and action is attached only to the button.
     */
    private fun errorView(context: Context, description: Int, button: Int, action: android.app.PendingIntent): RemoteViews =
        RemoteViews(context.packageName, R.layout.favourites_widget_error_view).apply {
            setTextViewText(R.id.errorDescription, context.getString(description))
            setTextViewText(R.id.errorBtnAction, context.getString(button))
            setOnClickPendingIntent(R.id.errorBtnAction, action)
        }
}
