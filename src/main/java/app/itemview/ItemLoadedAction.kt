/*
 * Runs once item data has loaded. If the item has stock, it registers a layout listener on the
 * bottom navigation. Otherwise it may fade in the add-to-favorites tooltip or hide it, and it
 * refreshes the widgets when the screen was opened from a widget. In every case it records a
 * detail impression with any deep link id taken from the saved state.
 */
package app.itemview

import analytics.ItemImpressionManager
import app.data.local.UserDataManager
import settings.AppSettings2
import app.util.hasItemsAvailable
import app.widget.favourites.FavouritesWidgetHelper
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import java.util.concurrent.TimeUnit

class ItemLoadedAction(
    private val activity: ItemViewActivity,
    private val model: ItemViewViewModel
) : Function1<Boolean?, Unit> {
    override fun invoke(loaded: Boolean?) {
        // Assumes the item is already set; a null value throws here.
        val item = model.item.value!!

        if (hasItemsAvailable(item)) {
            val binding = activity.binding
            val bottomNav = binding.bottomNav
            bottomNav.viewTreeObserver.addOnGlobalLayoutListener(
                ItemViewLayoutListener2(
                    bottomNav,
                    binding,
                    activity
                )
            )
        } else {
            // Only items not yet favorited can get the tooltip; favorited items always hide it.
            val shouldAnimate = !item.favorite
            val now = System.currentTimeMillis()

            if (shouldAnimate) {
                // The last-shown time is stored under a key built from the user id. A stored 0,
                // meaning never shown, makes the seven-day check pass at once.
                val tooltipShown = AppSettings2.usersettings.getLong(
                    UserDataManager.getUser().userId + "_addToFavoritesToolTipShownItemView",
                    0L
                )
                // The favorites tooltip is shown at most once every seven days
                if (now - tooltipShown > TimeUnit.DAYS.toMillis(7L)) {
                    // Saving the time before showing the tooltip is what keeps it from appearing
                    // again within seven days on later loads.
                    val currentTime = System.currentTimeMillis()
                    AppSettings2.usersettings.edit()
                        .putLong(
                            UserDataManager.getUser().userId + "_addToFavoritesToolTipShownItemView",
                            currentTime
                        )
                        .apply()

                    val binding = activity.binding
                    val addToFavoritesReminderHolder =
                        binding.favoriteTooltip.toolTip
                    // The tooltip starts invisible and 20 px above its resting place, so the
                    // animation fades and slides it in after a one-second delay.
                    addToFavoritesReminderHolder.setAlpha(0.0f)
                    addToFavoritesReminderHolder.setTranslationY(-20.0f)
                    // 0 is View.VISIBLE; the 8 used in the hide branches is View.GONE.
                    addToFavoritesReminderHolder.setVisibility(0)

                    val animate = addToFavoritesReminderHolder.animate()
                    animate.setDuration(400L)
                    animate.alpha(1.0f)
                    animate.translationY(0.0f)
                    animate.setStartDelay(1000L)
                    animate.withEndAction(
                        TooltipHideRunnable(
                            addToFavoritesReminderHolder
                        )
                    )
                    animate.start()
                } else {
                    val binding = activity.binding
                    val addToFavoritesReminderHolder =
                        binding.favoriteTooltip.toolTip
                    addToFavoritesReminderHolder.setVisibility(8)
                }
            } else {
                val binding = activity.binding
                val addToFavoritesReminderHolder =
                    binding.favoriteTooltip.toolTip
                addToFavoritesReminderHolder.setVisibility(8)
            }

            val openedFrom = activity.viewModel.savedStateHandle.get<String>("openedFrom")
            // Widget refresh happens only on the no-stock path.
            if (openedFrom != null && (openedFrom == "Widget")) {
                FavouritesWidgetHelper.refreshWidgets(activity)
            }
        }

        // The deep link id may be null and is passed on as is.
        val deepLinkId = activity.viewModel.savedStateHandle.get<String>("deeplink_id")
        val impressionManager = ItemImpressionManager.Companion.getOrCreate(activity)
        ItemImpressionManager.addDetailImpression(
            impressionManager,
            item,
            deepLinkId
        )
    }
}
