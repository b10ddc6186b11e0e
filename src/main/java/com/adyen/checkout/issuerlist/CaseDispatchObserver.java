/*
 * Dispatches the new value from an observed stream to one of six screen reactions, picked by the
 * fixed `caseId` given at construction. The caseId tells the code how to cast the shared `owner`
 * object: an issuer spinner, the checkout fragment, the opt-in activity, the browse fragment, the
 * purchase success activity, or, for any other id, the profile activity. Each branch also casts
 * the incoming value to its own payload type. The caller must pair each id with an owner and
 * payload of the matching types, or the casts throw `ClassCastException`.
 */
package com.adyen.checkout.issuerlist;

import app.browse.BrowseFragment;
import app.browse.BottomPaddingListener;

import text.StringFormatter;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import app.checkout.CheckoutFragment2;
import app.checkout.ShowDiscoverDialogFourth;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.customview.MenuItemView;
import com.app.tgtg.model.remote.UserData;

import app.ui.ConfirmPopupBuilder;

import databinding.ProfileViewBinding;

import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings2;

import app.tasks2.DelayedRunnable;

import listeners.PushAlertConfirmListener;

import app.insets.BaseInsetsActivity;
import app.insets.InsetsConsumerAdapter;

import kotlin.text.StringsKt;

public final class CaseDispatchObserver implements Observer {
	/**
	 * Ids 0 to 4 each have their own branch, and every other value, negative ones included, falls
	 * through to the profile branch.
	 */
	public final int caseId;
	/**
	 * The object the chosen branch acts on; its runtime type must match what the branch for
	 * `caseId` casts it to.
	 */
	public final Object owner;

	public CaseDispatchObserver(int caseId, Object owner) {
		this.caseId = caseId;
		this.owner = owner;
	}

	/**
	 * Runs for each value the observed stream emits, and finishes its work before returning, apart
	 * from the delayed task posted in case 4.
	 */
	@Override
	public final void onChanged(Object value) {
		int caseId = this.caseId;
		// Never assigned again, so when the profile has no user data the phone number is formatted
		// with a null country.
		String fallbackCountryCode = null;
		switch (caseId) {
			case 0:
				((IssuerListSpinnerView) owner).onIssuersChanged((List) value);
				return;
			case 1:
				CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) owner;
				Boolean hasError = (Boolean) value;
				int noRequest = CheckoutFragment2.NO_REQUEST;
				Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
				// A null value makes these Kotlin checks throw `NullPointerException` instead of
				// being treated as false.
				Intrinsics.checkNotNullExpressionValue(hasError, "it");
				// Only `true` shows the error popup; `false` is ignored.
				if (hasError.booleanValue()) {
					ConfirmPopupBuilder confirmPopupBuilder = new ConfirmPopupBuilder(checkoutFragment2.requireActivity());
					confirmPopupBuilder.setTitleRes(R.string.generic_err_undefined_error);
					confirmPopupBuilder.setPositiveTextRes(android.R.string.ok);
					// The popup cannot be dismissed or take focus, so pressing OK, which runs
					// `ShowDiscoverDialogFourth`, is the only way out.
					confirmPopupBuilder.setAllowDismiss(false); confirmPopupBuilder.setFocusable(false);
					View requireView = checkoutFragment2.requireView();
					Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
					confirmPopupBuilder.setAnchorView(requireView);
					confirmPopupBuilder.setPositiveAction(new ShowDiscoverDialogFourth(checkoutFragment2));
					confirmPopupBuilder.show();
					return;
				}
				return;
			case 2:
				OptInActivity optInActivity = (OptInActivity) owner;
				Boolean optedIn = (Boolean) value;
				int initialState = OptInActivity.initialState;
				Intrinsics.checkNotNullParameter(optInActivity, "this$0");
				Intrinsics.checkNotNullExpressionValue(optedIn, "it");
				if (optedIn.booleanValue()) {
					// On API 33 and above, posting notifications needs a runtime grant, so the
					// system request is launched unless the stored flag says it was permanently
					// denied. In that case, and on older APIs, control falls through to the in-app
					// popup below.
					if (Build.VERSION.SDK_INT >= 33) {
						SharedPreferences sharedPreferences = AppSettings2.appsettings;
						if (sharedPreferences != null) {
							if (!sharedPreferences.getBoolean("notificationPermissionPermanentlyDenied", false)) {
								ActivityResultLauncher<String> requestPermissionLauncher = optInActivity.requestPermissionLauncher;
								if (requestPermissionLauncher != null) {
									requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
									return;
								}
								// Reached only when the launcher field was never set; the throw
								// stops the method.
								Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
								throw null;
							}
						}
						else {
							// A null settings store throws here, before any popup is built.
							Intrinsics.throwUninitializedPropertyAccessException("appsettings");
							throw null;
						}
					}
					ConfirmPopupBuilder confirmPopupBuilder2 = new ConfirmPopupBuilder(optInActivity);
					confirmPopupBuilder2.setTitleRes(R.string.order_card_push_alert_title);
					confirmPopupBuilder2.setDescriptionRes(R.string.order_card_push_alert_description);
					confirmPopupBuilder2.setPositiveTextRes(R.string.order_card_push_alert_positive_btn);
					confirmPopupBuilder2.setPositiveAction(new PushAlertConfirmListener(optInActivity));
					confirmPopupBuilder2.setNegativeTextRes(R.string.order_card_push_alert_negative_btn);
					confirmPopupBuilder2.setFocusable(false);
					confirmPopupBuilder2.show();
					return;
				}
				else {
					// A `false` value closes the screen, keeping the old screen in place while
					// this one slides down.
					optInActivity.finish();
					optInActivity.overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom);
					return;
				}
			case 3:
				BrowseFragment browseFragment = (BrowseFragment) owner;
				// The value is never read, so every emission, whatever its content, subscribes
				// again to the activity's margin updates.
				Boolean changed = (Boolean) value;
				Class<?> defaultPage = BrowseFragment.class;
				Intrinsics.checkNotNullParameter(browseFragment, "this$0");
				BaseInsetsActivity baseInsetsActivity = browseFragment.mainActivity;
				if (baseInsetsActivity != null) {
					Observable insetsSource = baseInsetsActivity.observeMargins();
					BottomPaddingListener bottomPaddingListener = new BottomPaddingListener(browseFragment);
					InsetsConsumerAdapter insetsConsumer = new InsetsConsumerAdapter(3, bottomPaddingListener);
					Disposable observer = insetsSource.subscribe(insetsConsumer);
					// Adding the subscription to the activity's disposable container ties its
					// lifetime to that container; each emission adds one more entry.
					baseInsetsActivity.disposableManager.disposables().add(observer);
					return;
				}
				Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
				throw null;
			case 4:
				PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) owner;
				Boolean finished = (Boolean) value;
				Class<?> defaultIndex = PurchaseSuccessActivity.class;
				Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
				Intrinsics.checkNotNullExpressionValue(finished, "it");
				if (finished.booleanValue()) {
					// On `true`, the task runs on the main thread after 2000 ms; a `false` value
					// schedules nothing.
					new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(4, purchaseSuccessActivity), 2000L);
					return;
				}
				return;
			default:
				ProfileActivity profileActivity = (ProfileActivity) owner;
				UserData userData = (UserData) value;
				int initialCount = ProfileActivity.initialCount;
				Intrinsics.checkNotNullParameter(profileActivity, "this$0");
				// A null user leaves every profile row as it was.
				if (userData != null) {
					ProfileViewBinding binding = profileActivity.binding;
					if (binding != null) {
						TextView versionText = binding.tvVersion;
						profileActivity.getViewModel();
						versionText.setText("22.11.11 (6790)");

						// Name, or "(optional)" when the user has no name yet
						MenuItemView nameItem = binding.miName;
						// The rows read the user again from the view model rather than using the
						// emitted `value`, so they show whatever it holds at this moment.
						UserData nameUser = (UserData) profileActivity.getViewModel().getUserData().getValue();
						String name = nameUser != null ? nameUser.getName() : null;
						String nameSubtitle;
						// Example: a name of "  " is blank, so a resource text of "Optional" is
						// lowercased in the default locale and wrapped, giving "(optional)".
						if (name == null || StringsKt.isBlank(name)) {
							String optionalText = profileActivity.getResources().getString(R.string.profile_edit_name_optional);
							Locale locale = Locale.getDefault();
							nameSubtitle = "(" + optionalText.toLowerCase(locale) + ")";
						}
						else {
							UserData currentNameUser = (UserData) profileActivity.getViewModel().getUserData().getValue();
							nameSubtitle = currentNameUser != null ? currentNameUser.getName() : null;
						}
						nameItem.setSubTitle(nameSubtitle);

						MenuItemView emailItem = binding.miEmail;
						UserData emailUser = (UserData) profileActivity.getViewModel().getUserData().getValue();
						emailItem.setSubTitle(emailUser != null ? emailUser.getEmail() : null);

						// Phone number as "+<country code><number>", formatted for the user's country
						MenuItemView phoneItem = binding.miPhoneNumber;
						ProfileViewModel viewModel = profileActivity.getViewModel();
						UserData phoneUser = (UserData) viewModel.getUserData().getValue();
						String phoneSubtitle;
						if ((phoneUser != null ? phoneUser.getPhoneNumber() : null) != null) {
							UserData codeUser = (UserData) viewModel.getUserData().getValue();
							String phoneCountryCode;
							// The user's own country code wins, and the stored suggestion is used
							// only when that code is null.
							if ((codeUser != null ? codeUser.getPhoneCountryCode() : null) != null) {
								UserData currentCodeUser = (UserData) viewModel.getUserData().getValue();
								phoneCountryCode = currentCodeUser != null ? currentCodeUser.getPhoneCountryCode() : null;
							}
							else {
								phoneCountryCode = viewModel.getUserDataStore().getUserSettings().getPhoneCountryCodeSuggestion();
							}
							UserData numberUser = (UserData) viewModel.getUserData().getValue();
							String phoneNumber = numberUser != null ? numberUser.getPhoneNumber() : null;
							// The null check above makes this pass, unless the view model's user
							// changed between the two reads.
							Intrinsics.checkNotNull(phoneNumber);
							// Every '+' is removed from both parts, so the result has exactly one
							// leading '+'. Example: a code of "+31" and a number of "612345678"
							// give "+31612345678".
							String localNumber = StringsKt.replace(phoneNumber, "+", "", false);
							String fullNumber = StringFormatter.appendAndBuild(new StringBuilder().append('+'),
									phoneCountryCode != null ? StringsKt.replace(phoneCountryCode, "+", "", false) : "", localNumber);
							UserData countryUser = (UserData) viewModel.getUserData().getValue();
							// Formats the number using the country ISO code as its region; Android
							// returns null when the number cannot be formatted, which leaves the
							// subtitle empty.
							phoneSubtitle = PhoneNumberUtils.formatNumber(fullNumber,
									countryUser != null ? countryUser.getCountryCode() : fallbackCountryCode);
						}
						else {
							// With no phone number, the row shows an empty subtitle rather than a
							// placeholder.
							phoneSubtitle = "";
						}
						phoneItem.setSubTitle(phoneSubtitle);

						MenuItemView countryItem = binding.miCountry;
						ProfileViewModel countryViewModel = profileActivity.getViewModel();
						String displayCountry;
						try {
							// A `Locale` with only a region gives that country's name in the
							// default language, for example "NL" shows as "Netherlands" on an
							// English device. Any exception, such as a null user or ISO code,
							// falls back to the unknown-country text.
							displayCountry = new Locale("", countryViewModel.getUserDataStore().getUser().getCountryIso()).getDisplayCountry();
						}
						catch (Exception e) {
							displayCountry = profileActivity.getString(R.string.country_unknown);
						}
						countryItem.setSubTitle(displayCountry);
						return;
					}
					// Reached only when the view binding was never set, after a non-null user
					// arrived.
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				return;
		}
	}
}
