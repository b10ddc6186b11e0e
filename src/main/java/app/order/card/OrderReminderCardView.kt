/*
 * Shows an order-screen card about collection reminders, picked from whether system notifications
 * are enabled when the card is built. init reads that setting, inflates the layout and fills the
 * views once through setupView. The enabled state hides the action button. The disabled state
 * shows the button and wires it to a confirm popup that opens the app's notification settings and
 * records analytics events. View lookups go through findCachedView, which keeps each found view by
 * id.
 */
package app.order.card

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.util.HttpErrors
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order

class OrderReminderCardView(context: OrderActivity) : BaseOrderCard(context) {
    /**
     * Holds only views that were found, keyed by resource id.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        val systemNotification = NotificationManagerCompat.from(context).areNotificationsEnabled()

        // The layout must be inflated before setupView, since every lookup searches this card's
        // children.
        View.inflate(context, R.layout.order_collection_reminder_card, this)
        // Full width and content height, as an item of a RecyclerView.
        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // The notification state is read only here, so the card does not change if the user alters
        // the setting later unless setupView is called again.
        this.setupView(systemNotification)
    }

    /**
     * Binding only stores the order, because the card's content depends on the notification state
     * alone.
     */
    override fun bind(o: Order) {
        order = o
    }

    fun setupView(systemNotification: Boolean) {
        if (systemNotification) {
            val imageView = findCachedView(R.id.image) as ImageView
            imageView.setImageResource(R.drawable.foodle_alarm_on)

            val titleView = findCachedView(com.appboy.R.id.title) as TextView
            titleView.setText(R.string.order_card_push_enabled_title)

            val descriptionView = findCachedView(R.id.description) as TextView
            descriptionView.setText(R.string.order_card_push_enabled_description)

            val positiveButton = findCachedView(R.id.btnPositive) as Button
            // With notifications already on, there is no action to offer.
            positiveButton.visibility = android.view.View.GONE
        } else {
            val imageView = findCachedView(R.id.image) as ImageView
            imageView.setImageResource(R.drawable.foodle_alarm_off)

            val titleView = findCachedView(com.appboy.R.id.title) as TextView
            titleView.setText(R.string.order_card_push_disabled_title)

            val descriptionView = findCachedView(R.id.description) as TextView
            descriptionView.setText(R.string.order_card_push_disabled_description)

            (findCachedView(R.id.btnPositive) as Button).apply {
                this.visibility = View.VISIBLE

                // Each tap builds and shows a new confirm popup.
                HttpErrors.setOnClickAction(this) {
                    ConfirmPopupBuilder(this@OrderReminderCardView.context as Activity)
                        .apply {
                            this.setTitleRes(R.string.order_card_push_alert_title)
                            this.setDescriptionRes(R.string.order_card_push_alert_description)
                            this.setPositiveTextRes(R.string.order_card_push_alert_positive_btn)
                            this.setPositiveAction {
                                val intent = Intent().apply {
                                    // The package is sent under both the older
                                    // "app_package"/"app_uid" extras and the platform APP_PACKAGE
                                    // extra, so the settings screen can find the app on Android
                                    // versions that read either key.
                                    this.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    this.putExtra("app_package", this@OrderReminderCardView.context.packageName)
                                    this.putExtra("app_uid", this@OrderReminderCardView.context.applicationInfo.uid)
                                    this.putExtra("android.provider.extra.APP_PACKAGE", this@OrderReminderCardView.context.packageName)
                                }

                                (this@OrderReminderCardView.context as Activity).startActivity(intent)
                                // Counted only when the user takes the positive action, not when
                                // the popup appears.
                                EventTrackingManager.trackEvent(AnalyticsAction.ACTION_ORDER_NOTIFICATION_SETTINGS)
                            }
                            this.setNegativeTextRes(R.string.order_card_push_alert_negative_btn)
                            this.allowDismiss = false
                            this.show()
                        }
                    // Recorded on every tap, before the user answers the popup.
                    EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_ORDER_NOTIFICATION_ALERT, null)
                }
            }
        }
    }

    /**
     * For example, the first call for R.id.image runs findViewById and stores the result, and
     * later calls return the stored view.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A missing view is not stored, so each later call for that id searches again.
            if (view != null) {
                viewCache[id] = view
            }
        }
        // Returns null when the id is absent, which makes the callers' as-casts throw.
        return view
    }
}
