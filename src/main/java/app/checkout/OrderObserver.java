/*
 * Routes Observer updates to one of three screens, chosen by an integer mode fixed at
 * construction: mode 0 treats the value as a checkout error, mode 1 as an order for the
 * manufacturer order screen, and any other mode as an order for the order screen. For orders, each
 * update first hides the loading helper and rejects an order with no state by showing a long toast
 * and closing the screen. It then compares the new state with the one stored on the screen to
 * decide whether redemption handling and a result intent should run. A switch over the state
 * chooses the list cards, bottom-sheet animations, popups and result codes, and the list is
 * finally rebound with a fresh vertical layout manager.
 */
package app.checkout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.KeyedRunnable;
import androidx.appcompat.widget.PreferenceUtils;
import androidx.appcompat.widget.TaggedRunnable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.manufacturers.order.ManufacturerOrderActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.orderview.OrderRedeemer;
import com.app.tgtg.model.remote.Order;
import com.app.tgtg.model.remote.item.PickupInterval;
import com.app.tgtg.model.remote.order.OrderState;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import analytics.AnalyticsAction;
import analytics.EventTrackingManager;

import app.order.card.BaseOrderCard;
import app.order.card.OrderRatingCard;
import app.order.card.OrderReminderCardView;
import app.order.card.OrderStatusView;
import app.order.card.OrderWhatsNextView;

import collections.CollectionUtils;

import errors.HttpErrors;

import manufacturerorder.ManufacturerCollectedAction;
import manufacturerorder.ManufacturerNotCollectedAction;

import app.orderview.CancelCollectedAction;
import app.orderview.CollectionCountdownTimer;
import app.orderview.CollectionStartTimer;
import app.orderview.ConfirmCollectedAction;
import app.orderview.OrderItemAdapter;
import app.orderview.OrderRedeemerListener;
import app.orderview.ReadBottomSheetHeightAction;
import orderview.RedeemerHiddenAction;
import app.orderview.RefreshOrderAction;
import app.orderview.ShowBottomSheetAction;
import orderview.TooltipShownAction;

import redeem.RedeemHandler;

import settings.AppSettings2;

import app.tasks2.TaskRunnable;
import tasks.ViewTaskRunnable;

import app.ui.ConfirmPopupBuilder;
import app.ui.LoadingPopupWindow;

import app.data.local.UserDataManager;

import app.util.AnimationCallbacks;
import app.util.AnimatorCallbacks;
import app.util.DateFormatter;
import app.util.ViewUtilsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

/**
 * One class serves three unrelated targets, so the mode and target type must match: each branch
 * casts target unchecked, and a mismatch throws ClassCastException on the first update.
 */
public final class OrderObserver implements Observer {
    /**
     * 0 selects the checkout error path, 1 the manufacturer order path, and every other value the
     * order screen path.
     */
    public final int mode;
    /**
     * The screen whose fields and views each update reads and writes; onChanged casts it according
     * to mode.
     */
    public final Object target;

    public OrderObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Receives the emitted value, which is cast to a Throwable for mode 0 and to an Order for
     * every other mode.
     */
    @Override
    public final void onChanged(Object obj) {
        // Starts at 0 (View.VISIBLE). The order screen path first uses it as the cancel hint
        // visibility and later as the 0/1 swipe flag, so its value at the swipe assignment depends
        // on which branch ran.
        int i = 0;
        switch (this.mode) {
            case 0: {
                final CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.target;
                final Throwable t = (Throwable) obj;
                final int noRequest = CheckoutFragment2.NO_REQUEST;
                // A cancelled request is not shown as an error, so the dialog, the step and the
                // dismiss flag are all left as they are.
                if (t instanceof CancellationException) {
                    return;
                }
                // The loading popup may be null; when present it is hidden before the step
                // changes.
                final LoadingPopupWindow loadingDialog = checkoutFragment2.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
                // skipDismiss suppresses one dismissal only: it is cleared right after the check,
                // so the next error dismisses the checkout again.
                if (!checkoutFragment2.getViewModel().skipDismiss) {
                    checkoutFragment2.dismissCheckout(false);
                }
                checkoutFragment2.getViewModel().skipDismiss = false;
                // Every shown error returns the checkout to step 1 and is reported on the main
                // thread with the fragment's context.
                checkoutFragment2.animateToStep(1);
                final Context requireContext = checkoutFragment2.requireContext();
                ViewUtilsKt.showErrorOnMainThread(requireContext, t);
                return;
            }
            case 1: {
                final ManufacturerOrderActivity manufacturerOrderActivity = (ManufacturerOrderActivity) this.target;
                final Order order = (Order) obj;
                final int requestCode = ManufacturerOrderActivity.REQUEST_CODE;
                // The helper is hidden before the order check, so it also goes away when the
                // screen closes on a bad order.
                manufacturerOrderActivity.getHelper().hide();
                // An order that is missing or has no state cannot drive the switch below, so the
                // screen shows a long toast and closes instead.
                if ((order != null ? order.getState() : null) == null) {
                    Toast.makeText(manufacturerOrderActivity, R.string.generic_err_undefined_error, 1).show();
                    manufacturerOrderActivity.finishAfterTransition();
                    return;
                }
                manufacturerOrderActivity.adapter.order = order;
                final OrderState state = order.getState();
                // Uppercased with Locale.ROOT, so the tracked name does not vary with the device
                // language.
                manufacturerOrderActivity.lastState = state.name().toUpperCase(Locale.ROOT);
                final int stateChanged;
                // A change counts only when a previous state exists: the first update (stored
                // state null) never counts, a move from X to Y does, and X to X does not.
                if (manufacturerOrderActivity.state != null && order.getState() != manufacturerOrderActivity.state) {
                    stateChanged = 1;
                } else {
                    stateChanged = 0;
                }
                manufacturerOrderActivity.state = order.getState();
                final OrderState newState = order.getState();
                // The mapping table turns the enum ordinal into a case number; the results sent
                // below tie case 2 to REDEEMED, case 3 to REFUNDED_OR_CANCELLED and case 5 to
                // NOT_COLLECTED.
                switch (newState == null ? -1
                        : ManufacturerOrderActivity.WhenMappings.$EnumSwitchMapping$0[newState.ordinal()]) {
                    case 1: {
                        manufacturerOrderActivity.enableCancellation();
                        break;
                    }
                    case 2: {
                        if (stateChanged != 0) {
                            // RedeemHandler is created lazily with this activity the first time it
                            // is needed, and later updates reuse the same instance; it runs only
                            // on an actual state change.
                            if (RedeemHandler.instance == null) {
                                RedeemHandler.instance = new RedeemHandler(manufacturerOrderActivity);
                            }
                            final RedeemHandler redeemHandler = RedeemHandler.instance;
                            redeemHandler.handle(order);
                        }
                        // 0 only when neither the collection time flag nor the collection state
                        // flag is set. If either flag is set the result is 1, and the scroll and
                        // padding reset below is skipped.
                        final int collectionChanged = !order.getHasCollectionTimeChanged()
                                && !order.getHasCollectionStateChanged() ? 0 : 1;
                        manufacturerOrderActivity.adapter.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { manufacturerOrderActivity.getAdapter() }));
                        if (collectionChanged == 0) {
                            manufacturerOrderActivity.binding.orderList.scrollToPosition(0);
                            manufacturerOrderActivity.binding.orderList.setPadding(ViewUtilsKt.dpToPx(16), 0, ViewUtilsKt.dpToPx(16), 0);
                        }
                        if (stateChanged != 0) {
                            final Intent intent = new Intent();
                            intent.putExtra("orderId", manufacturerOrderActivity.orderId);
                            intent.putExtra("orderState", OrderState.REDEEMED);
                            // The result carries the order id and the new state and is set only on
                            // a change, so reopening an order already in this state sends no
                            // result.
                            manufacturerOrderActivity.setResult(130, intent);
                        }
                        break;
                    }
                    case 3: {
                        manufacturerOrderActivity.adapter.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { manufacturerOrderActivity.getAdapter() }));
                        if (stateChanged != 0) {
                            final Intent intent = new Intent();
                            intent.putExtra("orderId", manufacturerOrderActivity.orderId);
                            intent.putExtra("orderState", OrderState.REFUNDED_OR_CANCELLED);
                            manufacturerOrderActivity.setResult(123, intent);
                        }
                        // Unlike case 2, this resets the scroll and padding unconditionally and
                        // then marks cancellation unavailable.
                        manufacturerOrderActivity.binding.orderList.scrollToPosition(0);
                        manufacturerOrderActivity.binding.orderList.setPadding(ViewUtilsKt.dpToPx(16), 0, ViewUtilsKt.dpToPx(16), 0);
                        manufacturerOrderActivity.setCancellationAvailable(false);
                        break;
                    }
                    case 4: {
                        manufacturerOrderActivity.adapter.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { manufacturerOrderActivity.getAdapter() }));
                        final ConfirmPopupBuilder confirmPopupBuilder = new ConfirmPopupBuilder(manufacturerOrderActivity);
                        confirmPopupBuilder.setTitle(R.string.order_status_unredeemed_popup_title);
                        // The description is built as the content text plus a blank line, then the
                        // store name, a line break and the formatted pickup start in bold, then a
                        // blank line and the question.
                        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(manufacturerOrderActivity.getString(R.string.order_status_unredeemed_popup_content) + " \n\n");
                        final StyleSpan styleSpan = new StyleSpan(1);
                        // Captured before appending, so the bold span (StyleSpan(1) is bold)
                        // starts at the store name and ends after the time.
                        final int length = spannableStringBuilder.length();
                        final StringBuilder append = new StringBuilder().append(order.getStoreName()).append("\n ");
                        // A missing pickup interval passes null to formatTime instead of failing
                        // here.
                        final PickupInterval pickupInterval = order.getPickupInterval();
                        spannableStringBuilder.append(append.append(DateFormatter.formatTime(manufacturerOrderActivity,
                                pickupInterval != null ? pickupInterval.getIntervalStart() : null)).toString());
                        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.append("\n\n" + manufacturerOrderActivity.getString(R.string.order_status_unredeemed_popup_question));
                        confirmPopupBuilder.setDescription(new SpannedString(spannableStringBuilder));
                        confirmPopupBuilder.setPositiveText(R.string.order_status_unredeemed_popup_collected_positive);
                        confirmPopupBuilder.setPositiveAction(new ManufacturerCollectedAction(manufacturerOrderActivity));
                        confirmPopupBuilder.setNegativeText(R.string.order_status_unredeemed_popup_collected_negative);
                        confirmPopupBuilder.setNegativeAction(new ManufacturerNotCollectedAction(manufacturerOrderActivity));
                        // Dismissal is disabled, so the user has to pick one of the two collected
                        // actions.
                        confirmPopupBuilder.setAllowDismiss(false);
                        confirmPopupBuilder.show();
                        EventTrackingManager.INSTANCE.trackEventWithProperties(AnalyticsAction.SCREEN_UNREDEEMED_PROMPT, null);
                        break;
                    }
                    case 5: {
                        manufacturerOrderActivity.adapter.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { manufacturerOrderActivity.getAdapter() }));
                        // Unlike the cases that set REDEEMED and REFUNDED_OR_CANCELLED, this
                        // result is set on every update in this state, whether or not the state
                        // changed.
                        final Intent intent = new Intent();
                        intent.putExtra("orderId", manufacturerOrderActivity.orderId);
                        intent.putExtra("orderState", OrderState.NOT_COLLECTED);
                        manufacturerOrderActivity.setResult(131, intent);
                        break;
                    }
                    case 6: {
                        // Both this case and the next disable cancellation and leave the list as
                        // it is.
                        manufacturerOrderActivity.disableCancellation();
                        break;
                    }
                    case 7: {
                        manufacturerOrderActivity.disableCancellation();
                        break;
                    }
                    // Any other mapped value leaves cancellation enabled.
                    default: {
                        manufacturerOrderActivity.enableCancellation();
                        break;
                    }
                }
                manufacturerOrderActivity.trackOrderState(manufacturerOrderActivity.lastState);
                final RecyclerView orderList = manufacturerOrderActivity.binding.orderList;
                // A new vertical (orientation 1) layout manager and the adapter are attached on
                // every update, after the items were set above.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(manufacturerOrderActivity);
                layoutManager.setOrientation(1);
                orderList.setLayoutManager(layoutManager);
                orderList.setAdapter(manufacturerOrderActivity.adapter);
                return;
            }
            default: {
                final OrderActivity orderActivity = (OrderActivity) this.target;
                final Order order = (Order) obj;
                final int requestCode = OrderActivity.REQUEST_CODE;
                orderActivity.getSheetHelper().hide();
                // Same guard as the manufacturer path: a missing order or a missing state shows a
                // long toast and closes the screen.
                if ((order != null ? order.getState() : null) == null) {
                    Toast.makeText(orderActivity, R.string.generic_err_undefined_error, 1).show();
                    orderActivity.finishAfterTransition();
                    return;
                }
                // The adapter receives the order before the switch sets any items.
                orderActivity.pendingEvents.setOrder(order);
                final OrderState state = order.getState();
                final Locale default1 = Locale.getDefault();
                // Uses the default locale, unlike the manufacturer path; the name is later passed
                // to trackScreen.
                orderActivity.stateName = state.name().toUpperCase(default1);
                final TextView tv = (TextView) orderActivity.getCachedView(R.id.storeNameBottomSheet);
                final String storeNameAndBranch = order.getStoreNameAndBranch();
                final TextView tv2 = (TextView) orderActivity.getCachedView(R.id.tvBottomsheetItemName);
                final String itemName = order.getItemName();
                final Integer quantity = order.getQuantity();
                // Fills the bottom-sheet store and item labels from the order's store name, item
                // name and quantity.
                ViewUtilsKt.setMagicBagLabels(orderActivity, tv, storeNameAndBranch, tv2, itemName, quantity);
                // Same rule as the manufacturer path: only a move away from a known earlier state
                // counts as a change.
                final int stateChanged = (orderActivity.currentOrderState != null && order.getState() != orderActivity.currentOrderState) ? 1 : 0;
                orderActivity.currentOrderState = order.getState();
                final OrderState newState = order.getState();
                int n;
                if (newState == null) {
                    n = -1;
                } else {
                    n = OrderActivity.WhenMappings.$EnumSwitchMapping$0[newState.ordinal()];
                }
                switch (n) {
                    case 1: {
                        // Shows the status card followed by the what's-next card; the reminder
                        // card may be inserted after them below.
                        orderActivity.pendingEvents.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { orderActivity.getController(), orderActivity.getWhatsNextCard() }));
                        final TextView textView = (TextView) orderActivity.getCachedView(R.id.tvBottomSheetQuantityLabel);
                        final String string = orderActivity.getString(R.string.order_status_quantity);
                        // The quantity fills the single placeholder of the label string.
                        final String format = String.format(string, Arrays.copyOf(new Object[] { order.getQuantity() }, 1));
                        textView.setText(format);
                        // Slides the sheet up from one sheet height below to its resting place.
                        // The height is read when this line runs, and fillAfter keeps the end
                        // position once the 500 ms run finishes.
                        final Animation endDelay = new TranslateAnimation(0.0f, 0.0f, ((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).getHeight(), 0.0f);
                        endDelay.setDuration(500L);
                        endDelay.setFillAfter(true);
                        endDelay.setInterpolator(new DecelerateInterpolator());
                        endDelay.setAnimationListener(new AnimationCallbacks(new ShowBottomSheetAction(orderActivity), new ReadBottomSheetHeightAction(orderActivity)));
                        // The animation is handed to a task posted 500 ms later on the main
                        // looper, and a second task follows at 1000 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(orderActivity, 4, endDelay), 500L);
                        new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(6, orderActivity), 1000L);
                        long untilRedeem;
                        long untilPickup;
                        // Both gaps are milliseconds from now to the start of each interval,
                        // measured against the server clock or the device clock as useServerTime
                        // decides. For example, a pickup start 30 minutes ahead gives 1,800,000,
                        // and a start that has already passed gives a negative number.
                        if (ViewUtilsKt.useServerTime(orderActivity)) {
                            final PickupInterval redeemInterval = order.getRedeemInterval();
                            untilRedeem = DateFormatter.parseMillis(redeemInterval.getIntervalStart()) - DateFormatter.serverNow();
                            final PickupInterval pickupInterval3 = order.getPickupInterval();
                            untilPickup = DateFormatter.parseMillis(pickupInterval3.getIntervalStart()) - DateFormatter.serverNow();
                        } else {
                            final PickupInterval redeemInterval2 = order.getRedeemInterval();
                            untilRedeem = DateFormatter.parseMillis(redeemInterval2.getIntervalStart()) - System.currentTimeMillis();
                            final PickupInterval pickupInterval4 = order.getPickupInterval();
                            untilPickup = DateFormatter.parseMillis(pickupInterval4.getIntervalStart()) - System.currentTimeMillis();
                        }
                        // True once the pickup start has been reached (gap zero or negative). It
                        // selects the tap-to-collect branch below instead of starting the
                        // countdown timers.
                        orderActivity.dataLoaded = (untilPickup <= 0L);
                        final BottomSheetBehavior<View> bottomSheetBehavior = orderActivity.getBottomsheetBehavior();
                        bottomSheetBehavior.setPeekHeight(ViewUtilsKt.dpToPx(92));
                        final UserDataManager userDataManager = UserDataManager.INSTANCE;
                        final String userId = userDataManager.getUser().getUserId();
                        final SharedPreferences userSettings = AppSettings2.usersettings;
                        // The tooltip shows once per user: the flag is stored under the user id
                        // followed by the suffix. It is written as soon as the animation is
                        // scheduled, before the fade-in actually runs.
                        if (!PreferenceUtils.getBoolean(userId, "_orderViewTooltipSeen", userSettings, false)) {
                            final View tooltip = (LinearLayout) orderActivity.getCachedView(R.id.tooltip);
                            tooltip.setAlpha(0.0f);
                            tooltip.setVisibility(0);
                            // Fades in while moving 16 dp down over 250 ms, starting after 1500
                            // ms; TooltipShownAction runs when the animation ends.
                            final ViewPropertyAnimator setStartDelay = tooltip.animate().alpha(1.0f).yBy(ViewUtilsKt.dpToPx(16)).setDuration(250L);
                            final AnimatorCallbacks tooltipCallbacks = new AnimatorCallbacks(null, 15);
                            tooltipCallbacks.onEnd = new TooltipShownAction(orderActivity, 1);
                            setStartDelay.setListener(tooltipCallbacks).setStartDelay(1500L);
                            final String userId1 = userDataManager.getUser().getUserId();
                            AppSettings2.usersettings.edit().putBoolean(userId1 + "_orderViewTooltipSeen", true).apply();
                        }
                        // 75 minutes is 4,500,000 ms. The reminder card is added only when pickup
                        // is further away than that and the stored _googlePlayAvailable flag is
                        // true.
                        if (untilPickup > TimeUnit.MINUTES.toMillis(75L)) {
                            final SharedPreferences appSettings = AppSettings2.appsettings;
                            if (appSettings.getBoolean("_googlePlayAvailable", false)) {
                                final OrderItemAdapter orderItemAdapter = orderActivity.pendingEvents;
                                final OrderReminderCardView orderReminderCardView = orderActivity.getReminderCard();
                                // Index 2 is the end of the two-card list set above, so the
                                // reminder follows the what's-next card; notifyItemInserted tells
                                // the adapter about the single new row.
                                orderItemAdapter.getItems().add(2, orderReminderCardView);
                                orderItemAdapter.notifyItemInserted(2);
                            }
                        }
                        if (orderActivity.dataLoaded) {
                            orderActivity.hasGooglePlay = false;
                            final OrderStatusView controller = orderActivity.getController();
                            // Visibility 0 shows the hint when the pickup window is unchanged. A
                            // changed window hides the hint (8) and instead shows cancel along
                            // with a replacement help text.
                            final boolean showHint = !order.getPickupWindowChanged();
                            final View cancelHint = controller.binding.cancelHint;
                            if (!showHint) {
                                i = 8;
                            }
                            cancelHint.setVisibility(i);
                            orderActivity.getController().setCancelVisible(order.getPickupWindowChanged());
                            if (order.getPickupWindowChanged()) {
                                final OrderStatusView controller2 = orderActivity.getController();
                                controller2.binding.helpText.setText(controller2.getContext().getString(R.string.order_cancel_order_prolonged_help_text));
                            }
                            ((Button) orderActivity.getCachedView(R.id.tapToCollectBtn)).setEnabled(true);
                            final Button button = (Button) orderActivity.getCachedView(R.id.tapToCollectBtn);
                            // Tapping the enabled collect button runs RefreshOrderAction.
                            HttpErrors.setClickAction(button, new RefreshOrderAction(orderActivity));
                            ((Button) orderActivity.getCachedView(R.id.tapToCollectBtn)).setText(orderActivity.getString(R.string.order_bottom_sheet_collection_tap_to_collect));
                            // From here on, i is the swipe flag: it is 1 only in this branch,
                            // where pickup has started.
                            i = 1;
                        } else {
                            // Before pickup, cancel visibility follows canCancel and the hint
                            // shows in the opposite case.
                            orderActivity.getController().setCancelVisible(order.canCancel());
                            final OrderStatusView controller3 = orderActivity.getController();
                            final boolean showHint = !order.canCancel();
                            controller3.binding.cancelHint.setVisibility(showHint ? 0 : 8);
                            // Any running timers are cancelled before new ones start, so updates
                            // that repeat do not leave older timers ticking.
                            final CountDownTimer countDownTimer = orderActivity.collectTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            final CountDownTimer countDownTimer2 = orderActivity.refreshTimer;
                            if (countDownTimer2 != null) {
                                countDownTimer2.cancel();
                            }
                            orderActivity.collectTimer = null;
                            orderActivity.refreshTimer = null;
                            // The first timer counts down to the pickup start; the second counts
                            // down to the redeem start and is given the order.
                            orderActivity.collectTimer = new CollectionStartTimer(untilPickup, orderActivity).start();
                            orderActivity.refreshTimer = new CollectionCountdownTimer(untilRedeem, orderActivity, order).start();
                        }
                        ((OrderRedeemer) orderActivity.getCachedView(R.id.orderRedeemer)).setRedeemListener(new OrderRedeemerListener(orderActivity));
                        // True only when the pickup-started branch set i to 1; otherwise i is
                        // still 0.
                        orderActivity.swipeActive = (i != 0);
                        break;
                    }
                    case 2: {
                        if (stateChanged != 0) {
                            if (RedeemHandler.instance == null) {
                                RedeemHandler.instance = new RedeemHandler(orderActivity);
                            }
                            final RedeemHandler redeemHandler = RedeemHandler.instance;
                            redeemHandler.handle(order);
                        }
                        final int collectionChanged = !order.getHasCollectionTimeChanged() && !order.getHasCollectionStateChanged() ? 0 : 1;
                        final ArrayList list = CollectionUtils.mutableListOf(new BaseOrderCard[] { orderActivity.getController() });
                        // A rating card is appended after the status card only when the order can
                        // be rated.
                        if (order.getCanBeRated()) {
                            list.add((OrderRatingCard) orderActivity.ratingCard.getValue());
                        }
                        orderActivity.pendingEvents.setItems(list);
                        // A changed collection time or state collapses the sheet. Otherwise the
                        // list scrolls to the top, the redeemer fades out over 250 ms with
                        // RedeemerHiddenAction at the end, and 16 dp side padding is set.
                        if (collectionChanged != 0) {
                            orderActivity.collapseBottomSheet();
                        } else {
                            ((RecyclerView) orderActivity.getCachedView(R.id.rvOrder)).scrollToPosition(0);
                            final ViewPropertyAnimator setDuration = ((OrderRedeemer) orderActivity.getCachedView(R.id.orderRedeemer)).animate().alpha(0.0f).setDuration(250L);
                            final AnimatorCallbacks redeemerCallbacks = new AnimatorCallbacks(null, 15);
                            redeemerCallbacks.onEnd = new RedeemerHiddenAction(orderActivity, 0);
                            setDuration.setListener(redeemerCallbacks).start();
                            ((RecyclerView) orderActivity.getCachedView(R.id.rvOrder)).setPadding(ViewUtilsKt.dpToPx(16), 0, ViewUtilsKt.dpToPx(16), 0);
                        }
                        if (stateChanged != 0) {
                            final Intent intent = new Intent();
                            intent.putExtra("orderId", orderActivity.orderId);
                            intent.putExtra("orderState", OrderState.REDEEMED);
                            orderActivity.setResult(130, intent);
                        }
                        // Swiping is always turned off in this case.
                        orderActivity.swipeActive = false;
                        break;
                    }
                    case 3: {
                        orderActivity.pendingEvents.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { orderActivity.getController() }));
                        // On a change, the sheet slides away and the result is set. Without a
                        // change, for example when opening an order already in this state, the
                        // sheet is simply hidden with no animation and no result.
                        if (stateChanged != 0) {
                            // Moves the sheet down by 1.2 times its height (a 500 px sheet moves
                            // 600 px), so it ends fully below its place. Posting to the sheet runs
                            // the animation through its message queue.
                            final Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                                    (float) (((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).getHeight() * 1.2));
                            animation.setDuration(500L);
                            animation.setFillAfter(true);
                            ((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).post(new ViewTaskRunnable(orderActivity, 1, animation));
                            // The keyed task waits 500 ms, the length of the slide; new Handler()
                            // binds to the calling thread's looper.
                            new Handler().postDelayed(new KeyedRunnable(12, orderActivity), 500L);
                            final Intent intent = new Intent();
                            intent.putExtra("orderId", orderActivity.orderId);
                            intent.putExtra("orderState", OrderState.REFUNDED_OR_CANCELLED);
                            orderActivity.setResult(123, intent);
                        } else {
                            ((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).setVisibility(8);
                        }
                        ((RecyclerView) orderActivity.getCachedView(R.id.rvOrder)).scrollToPosition(0);
                        ((RecyclerView) orderActivity.getCachedView(R.id.rvOrder)).setPadding(ViewUtilsKt.dpToPx(16), 0, ViewUtilsKt.dpToPx(16), 0);
                        break;
                    }
                    case 4: {
                        // Hides the sheet and asks whether the order was collected. It uses the
                        // same bold store-and-time description as the manufacturer path, but with
                        // the order screen's collected actions.
                        orderActivity.pendingEvents.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { orderActivity.getController() }));
                        ((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).setVisibility(8);
                        final ConfirmPopupBuilder confirmPopupBuilder = new ConfirmPopupBuilder(orderActivity);
                        confirmPopupBuilder.setTitle(R.string.order_status_unredeemed_popup_title);
                        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(orderActivity.getString(R.string.order_status_unredeemed_popup_content) + " \n\n");
                        final StyleSpan styleSpan = new StyleSpan(1);
                        final int length = spannableStringBuilder.length();
                        final StringBuilder append2 = new StringBuilder().append(order.getStoreName()).append("\n ");
                        final PickupInterval pickupInterval = order.getPickupInterval();
                        spannableStringBuilder.append(append2.append(DateFormatter.formatTime(orderActivity,
                                pickupInterval != null ? pickupInterval.getIntervalStart() : null)).toString());
                        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.append("\n\n" + orderActivity.getString(R.string.order_status_unredeemed_popup_question));
                        confirmPopupBuilder.setDescription(new SpannedString(spannableStringBuilder));
                        confirmPopupBuilder.setPositiveText(R.string.order_status_unredeemed_popup_collected_positive);
                        confirmPopupBuilder.setPositiveAction(new ConfirmCollectedAction(orderActivity));
                        confirmPopupBuilder.setNegativeText(R.string.order_status_unredeemed_popup_collected_negative);
                        confirmPopupBuilder.setNegativeAction(new CancelCollectedAction(orderActivity));
                        confirmPopupBuilder.setAllowDismiss(false);
                        confirmPopupBuilder.show();
                        EventTrackingManager.INSTANCE.trackEventWithProperties(AnalyticsAction.SCREEN_UNREDEEMED_PROMPT, null);
                        break;
                    }
                    case 5: {
                        orderActivity.pendingEvents.setItems(CollectionUtils.mutableListOf(new BaseOrderCard[] { orderActivity.getController() }));
                        ((CoordinatorLayout) orderActivity.getCachedView(R.id.orderBottomSheet)).setVisibility(8);
                        final Intent intent = new Intent();
                        intent.putExtra("orderId", orderActivity.orderId);
                        intent.putExtra("orderState", OrderState.NOT_COLLECTED);
                        // Set on every update in this state, whether or not the state changed.
                        orderActivity.setResult(131, intent);
                        break;
                    }
                    // Other values change nothing here. swipeActive keeps its previous value, as
                    // it also does in cases 3 to 5.
                    default:
                        break;
                }
                // The screen is logged only while pendingScreenLog is set, using the state name
                // and the swipe flag as they stand after the switch.
                if (orderActivity.pendingScreenLog) {
                    orderActivity.trackScreen(orderActivity.stateName, orderActivity.swipeActive);
                }
                // The list is rebound last, after the switch has set the adapter's items, with a
                // new vertical layout manager each time.
                final RecyclerView rvOrder = (RecyclerView) orderActivity.getCachedView(R.id.rvOrder);
                final LinearLayoutManager layoutManager2 = new LinearLayoutManager(orderActivity);
                layoutManager2.setOrientation(1);
                rvOrder.setLayoutManager(layoutManager2);
                rvOrder.setAdapter(orderActivity.pendingEvents);
                return;
            }
        }
    }
}
