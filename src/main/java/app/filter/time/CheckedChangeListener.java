/*
 * Routes a CompoundButton checked-state change to one of three handlers chosen by the int passed
 * at construction, casting the stored KeyEvent.Callback to the class that handler expects. Type 0
 * writes the new state into the filter view model and republishes it. Type 1 reacts only to
 * presses and either requests the notification permission or shows a confirm popup. Any other type
 * relays the event to a listener held by a Chip. If type and origin are mismatched, the cast fails
 * with ClassCastException at the first change, not at construction.
 */
package app.filter.time;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;

import com.app.tgtg.R;
import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel;
import com.google.android.material.chip.Chip;

import notificationsettings.OpenAppNotificationSettingsAction;
import notificationsettings.RefreshSwitchState;
import notificationsettings.RefreshSwitchStateIfChanged;

import app.ui.ConfirmPopupBuilder;

import settings.AppSettings2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Declared as the shared KeyEvent.Callback type so that one field can carry a FilterActivity,
     * a NotificationSettingsActivity or a Chip; the object must match the type value.
     */
    public final KeyEvent.Callback origin;

    /**
     * The argument order is origin first, then type, the reverse of the observer classes in this
     * package.
     */
    public CheckedChangeListener(KeyEvent.Callback callback, int i) {
            this.type = i;
            this.origin = callback;
        }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                FilterActivity filterActivity = (FilterActivity) this.origin;
                int i = FilterActivity.DEFAULT_INDEX;
                // checkNotNullParameter throws NullPointerException for a null origin before any
                // state changes.
                Intrinsics.checkNotNullParameter(filterActivity, "this$0");
                FilterViewModel viewModel = filterActivity.getViewModel();
                // The same filterState object is mutated and then set again as the value.
                // LiveData.setValue dispatches even when the reference is unchanged, so
                // filterLiveData observers still see the new checked flag.
                viewModel.filterState.checked = isChecked;
                ((androidx.lifecycle.MutableLiveData) viewModel.filterLiveData.getValue()).setValue(viewModel.filterState);
                break;
            }
            case 1: {
                NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) this.origin;
                int i = NotificationSettingsActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(notificationSettingsActivity, "this$0");
                // isPressed tells a user tap apart from a programmatic setChecked call;
                // programmatic changes skip the whole block and reach break with no action.
                if (compoundButton.isPressed()) {
                    notificationSettingsActivity.initialized = true;
                    // On Android 13+ ask for the permission directly unless it was permanently denied
                    // or notifications are already enabled.
                    if (Build.VERSION.SDK_INT >= 33) {
                        SharedPreferences preferences = AppSettings2.appsettings;
                        // Reading appsettings before it is assigned throws
                        // UninitializedPropertyAccessException instead of falling back to a
                        // default.
                        if (preferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                            throw null;
                        }
                        // A missing key reads as false, so when no denial has been stored the code
                        // goes on to the enabled check.
                        if (!preferences.getBoolean("notificationPermissionPermanentlyDenied", false)) {
                            notificationSettingsActivity.getViewModel().getClass();
                            // When notifications are already enabled, the launcher is skipped and
                            // control falls through to the popup, the same path taken on older
                            // versions and after a permanent denial.
                            if (!NotificationSettingsViewModel.arePushNotificationsEnabled(notificationSettingsActivity)) {
                                ActivityResultLauncher<String> launcher = notificationSettingsActivity.notificationPermissionLauncher;
                                if (launcher == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                                    throw null;
                                }
                                // The early return stops the popup from also showing. The result
                                // is handled by whatever callback the launcher was registered
                                // with.
                                launcher.launch("android.permission.POST_NOTIFICATIONS");
                                return;
                            }
                        }
                    }
                    // Built with no title. The positive, dismiss and cancel listeners each receive
                    // the activity so that they can act on it after the popup closes.
                    ConfirmPopupBuilder popupBuilder = new ConfirmPopupBuilder(notificationSettingsActivity);
                    popupBuilder.title = null;
                    popupBuilder.setMessage(R.string.notification_settings_push_notifications_body);
                    popupBuilder.setPositiveButton(R.string.notification_settings_push_notifications_confirm_button);
                    popupBuilder.setPositiveListener(new OpenAppNotificationSettingsAction(notificationSettingsActivity));
                    popupBuilder.setNegativeButton(R.string.notification_settings_push_notifications_cancel_button);
                    popupBuilder.onDismissListener = new RefreshSwitchState(notificationSettingsActivity);
                    popupBuilder.onCancelListener = new RefreshSwitchStateIfChanged(notificationSettingsActivity);
                    popupBuilder.show();
                }
                break;
            }
            default: {
                // Default branch: the origin must be a Chip, and the change is relayed to the
                // listener stored in its field j.
                Chip chip = (Chip) this.origin;
                chip.getClass();
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.j;
                // With no listener set, the change is dropped.
                if (onCheckedChangeListener == null) {
                    break;
                }
                onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                break;
            }
        }
    }
}
