/*
 * Shared LiveData observer that branches on type and casts target to match. Type 0 receives a
 * payment token on a CheckoutFragment and either offers biometric card saving or submits stored
 * payment data. Type 1 reads a WorkManager polling state for a LoginViewModel and completes login
 * or signup. Any other type handles navigation events for an OptInActivity.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.LoginViewModel;
import com.app.tgtg.activities.login.optin.OptInActivity;

import account.login.UserType;

import app.navigation.LaunchIntentResult;
import app.navigation.NavigationEvent;

import app.data.local.UserDataManager;

import app.databinding.CheckoutBinding;
import app.databinding.CardFormBinding;

import app.ui.ConfirmPopupBuilder;

import app.color.ColorResolver;

import kotlin.Unit;

import logging.Logger2;

import settings.AppSettings2;

import text.StringBuilderFactory;

import androidx.work.WorkInfo;

public final class CheckoutEventObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    public CheckoutEventObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Unit result = null;
        switch (type){
            case 0: {
                CheckoutFragment fragment = (CheckoutFragment) target;
                String token = (String) obj;
                // Loading is cleared first, since both branches below either show a popup or go
                // straight to payment.
                fragment.setLoading(false);
                Context context = fragment.requireContext();
                // 15: strong biometric authenticators; 0: authentication is possible
                if (BiometricManager.from(context).canAuthenticate(15) == 0) {
                    // Both answers carry the same token: yes saves the card for biometrics, no
                    // submits the payment directly.
                    ConfirmPopupBuilder popup = new ConfirmPopupBuilder(fragment.requireActivity());
                    popup.setTitle(fragment.getString(R.string.checkout_enble_biometrics_title));
                    popup.setDescription(fragment.getString(R.string.checkout_enble_biometrics_description));
                    popup.setPositiveText(R.string.checkout_enble_biometrics_btn_yes);
                    popup.setPositiveAction(new SaveBiometricCardAction(fragment, token));
                    popup.setNegativeText(R.string.checkout_enble_biometrics_btn_no);
                    popup.setNegativeAction(new SubmitPaymentAction(fragment, token));
                    // With dismiss disabled, the user must choose one of the two actions.
                    popup.setAllowDismiss(false);
                    View view = fragment.requireView();
                    popup.setAnchorView(view);
                    popup.show();
                    CardFormBinding binding = fragment.binding;
                    // The pay button, method change button and method layout are disabled so no
                    // second payment starts while the popup is open.
                    binding.btnPay.setEnabled(false);
                    CardFormBinding methodBinding = fragment.binding;
                    methodBinding.btnChangeMethod.setEnabled(false);
                    CardFormBinding layoutBinding = fragment.binding;
                    layoutBinding.paymentMethodLayout.setClickable(false);
                    CardFormBinding containerBinding = fragment.binding;
                    // An overlay is added only when the container holds an embedded checkout
                    // fragment, found under the tag "CHECKOUT".
                    if (containerBinding.checkoutContainer.getChildCount() > 0) {
                        Fragment found = fragment.getParentFragmentManager().findFragmentByTag("CHECKOUT");
                        if (found != null) {
                            CheckoutFragment2 checkoutFragment = (CheckoutFragment2) found;
                            CheckoutBinding checkoutBinding = checkoutFragment.getBinding();
                            ViewGroup rootLayout = checkoutBinding.rootLayout;
                            // Transparent overlay that blocks touches on the embedded checkout
                            View overlay = new ImageView(checkoutFragment.requireContext());
                            // -1 is MATCH_PARENT in both directions, so the overlay covers the
                            // whole root layout.
                            overlay.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                            overlay.setBackgroundColor(ColorResolver.getColor(checkoutFragment.requireContext(), android.R.color.transparent));
                            // Being clickable, the transparent view consumes touches instead of
                            // passing them to the checkout beneath.
                            overlay.setClickable(true);
                            rootLayout.addView(overlay);
                        }
                        CardFormBinding refreshBinding = fragment.binding;
                        refreshBinding.checkoutContainer.requestLayout();
                    }
                } else {
                    // Without strong biometrics, the stored payment data is submitted; if there is
                    // none, the payment is cancelled.
                    String paymentData = fragment.getCheckoutViewModel().getStoredPaymentData();
                    if (paymentData != null) {
                        fragment.submitPayment(paymentData);
                        result = Unit.INSTANCE;
                    }
                    // result stays null only when no stored payment data was found.
                    if (result == null) {
                        fragment.cancelPayment();
                    }
                }
                return;
            }
            case 1: {
                LoginViewModel viewModel = (LoginViewModel) target;
                WorkInfo status = (WorkInfo) obj;
                Logger2.instance.debug(StringBuilderFactory.create("Polling, State: ").append(status.getOutputData().getString("PollingState")).toString());
                // The state is read from the work's output data; a null state means no action.
                String state = status.getOutputData().getString("PollingState");
                if (state != null) {
                    switch (state) {
                        case "PollingError":
                            // A polling error shows a generic error; KeepPolling and unknown
                            // states do nothing and wait for the next update.
                            viewModel.showError(R.string.generic_err_undefined_error);
                            break;
                        case "LoginSuccess": {
                            UserType userType = UserType.EMAIL_USER;
                            // The email is marked verified before either success path runs.
                            viewModel.userManager.getUserSettings().setUserEmailVerified(true);
                            SharedPreferences preferences = AppSettings2.appsettings;
                            // The emailSignupOngoing preference decides between the signup and
                            // login success paths, both tagged "Polling".
                            if (preferences.getBoolean("emailSignupOngoing", false)) {
                                viewModel.onSignupSuccess(userType, "Polling");
                            } else {
                                viewModel.onLoginSuccess(userType, "Polling");
                            }
                            break;
                        }
                        case "KeepPolling":
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                OptInActivity activity = (OptInActivity) target;
                NavigationEvent event = (NavigationEvent) obj;
                // Only LaunchIntentResult events are acted on; other navigation events are
                // ignored.
                if (event instanceof LaunchIntentResult) {
                    boolean reOptIn = activity.reOptIn;
                    // Outside re-opt-in, the activity finishes and starts the next screen with a
                    // right-to-left slide.
                    if (!reOptIn) {
                        activity.finish();
                        activity.startActivity(((LaunchIntentResult) event).createIntent(activity));
                        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                                R.anim.slide_out_from_right_to_left);
                    } else if (reOptIn && !activity.skipped && activity.pushEnabled) {
                        // For re-opt-in with push enabled and not skipped, a per-user flag under
                        // "<userId>_reOptInPushSeen" is stored before launching, and this activity
                        // is not finished.
                        String userId = UserDataManager.instance.getUser().getUserId();
                        SharedPreferences preferences = AppSettings2.usersettings;
                        preferences.edit().putBoolean(userId + "_reOptInPushSeen", true).apply();
                        activity.startActivity(((LaunchIntentResult) event).createIntent(activity));
                        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left,
                                R.anim.slide_out_from_right_to_left);
                    } else {
                        // Every remaining re-opt-in case just closes the screen with a slide down.
                        activity.finish();
                        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
                    }
                }
                return;
            }
        }

    }
}
