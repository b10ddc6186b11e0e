package com.app.tgtg.activities.tabmorestuff.dranonia

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import app.databinding.MoneySavedStatsBinding
import app.item.repository.OrderSyncer
import app.model.UiAction
import app.ui.LoadingPopupWindow
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import logging.Logger2
import java.net.UnknownHostException

/** Outcome of a repository call: the data, or the exception it failed with. */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Error(val exception: Throwable) : Result<Nothing>()
}

/** The one-shot wrapper the screen's live data carries. */
typealias Event<T> = app.livedata.event.Event<T>

/** Extras of the read-more web page of this screen. */
object AppsettingsDetail {
    const val INTENT_EXTRA_WEBVIEW_TYPE = "WEBVIEW_TYPE"
    const val WEBVIEW_TYPE_CO2_SAVED_READ_MORE = "CO2_SAVED_READ_MORE"
}

/** The user's CO2e figures, as a [Result]. */
suspend fun OrderSyncer.fetchDranoNiaData(): Result<DranoNiaResponse> =
    try {
        Result.Success(fetchDranoNia())
    } catch (e: Throwable) {
        Result.Error(e)
    }

/**
 * Error event for a failed [source] call: a host lookup failure offers a retry, anything else sends
 * the user back (as dranonia.fetchDataCoroutine does).
 */
fun DranoNiaViewModel.createErrorState(exception: Throwable, source: String): Event<UiAction> {
    Logger2.instance.warn("$source: $exception")
    return Event(if (exception is UnknownHostException) UiAction.RetryAction else UiAction.BackAction)
}

/** True when the signed-in user is in the US (figures in pounds). */
fun FavouritesWidgetHelper.isUsCountry(): Boolean = app.locale.isUsCountry()

/** Shows the loading overlay over the activity it was made for. */
fun LoadingPopupWindow.show() {
    showAnchored((context as Activity).window.decorView)
}

/** Kotlin spelling of Java's String.concat, as the view lookups use it. */
fun String.concat(other: String): String = this + other

/** The stats row's title (id orderCountTitle). */
val MoneySavedStatsBinding.title: TextView get() = root.findViewById(R.id.orderCountTitle)

/** The stats row's icon (id orderListIcon). */
val MoneySavedStatsBinding.icon: ImageView get() = root.findViewById(R.id.orderListIcon)

/** The stats row's figure (id orderCountValue). */
val MoneySavedStatsBinding.amount: TextView get() = root.findViewById(R.id.orderCountValue)

/**
 * The screen's toolbar row: [firstAction] the info button (opens the read-more page), [secondAction]
 * the back button, [pickupSource] the title.
 */
class DranoNiaToolbar(
    val firstAction: android.widget.ImageButton,
    val secondAction: android.widget.ImageButton,
    val pickupSource: TextView,
)
