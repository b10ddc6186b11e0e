/*
 * Routes a view click to one of several unrelated targets: the constructor stores a kind and a
 * target object, and onClick casts the target to the type that kind expects and runs that screen's
 * reaction. Kinds 0 through 8 cover the item view favorite button, the main screen retry,
 * dismissing a dialog, a favorite item row, the more-stuff loading popup, back navigation on three
 * account screens and Braze in-app message buttons, and every other kind toggles password masking
 * on a TextInputLayout. Kind and target must match, since a mismatched pair fails at the cast when
 * clicked.
 */
package app.itemview;

import kotlin.jvm.internal.Intrinsics;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.favorites.FavoriteItemState;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import app.inappmessage.MessageConstants;
import app.main.MainNavigationListener;
import app.main.MainView;
import com.braze.models.inappmessage.MessageButton;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import app.morestuff.MoreStuffFragment;
import app.ui.LoadingPopupWindow;

import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.braze.support.BrazeLogger;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shared click listener; kind selects which target object the click is handled for.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    /**
     * Typed as Object so one class can hold any of the targets; onClick casts it according to
     * kind.
     */
    public final Object activity;

    public ClickHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                ItemViewActivity itemViewActivity = (ItemViewActivity) activity;
                Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
                itemViewActivity.onFavoriteClicked();

                break;
            }
            case 1: {
                MainView mainView = (MainView) this.activity;
                Intrinsics.checkNotNullParameter(mainView, "this$0");
                // The retry view is shown before the presenter is checked, so it is shown even
                // when the presenter turns out to be unset.
                mainView.showRetry();
                MainNavigationListener presenter = mainView.presenter;
                if (presenter != null) {
                    presenter.showHome();
                } else {
                    // An unset presenter throws here, ending the click with an error instead of
                    // navigating home.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                break;
            }
            case 2: {
                AlertDialog dialog = (AlertDialog) this.activity;
                dialog.dismiss();

                break;
            }
            case 3: {
                FavoriteItemState itemState = (FavoriteItemState) activity;
                Intrinsics.checkNotNullParameter(itemState, "this$0");
                itemState.getItemChangedCallback().onItemClick(itemState.getItem());

                break;
            }
            case 4: {
                MoreStuffFragment fragment = (MoreStuffFragment) activity;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The popup is created on the first click and stored on the fragment, so later
                // clicks reuse the same window.
                if (fragment.settings == null) {
                    fragment.settings = new LoadingPopupWindow(fragment.getContext());
                }
                LoadingPopupWindow popup = fragment.settings;
                if (popup != null) {
                    popup.showAnchored(fragment.getView());
                }

                // Two tasks are scheduled on the main thread, one 500 ms and one 1 s after the click.
                // Both hold the fragment until they run.
                AndroidSchedulers.mainThread().scheduleDirect(new androidx.activity.k_2(5, fragment), 500L, TimeUnit.MILLISECONDS);
                AndroidSchedulers.mainThread().scheduleDirect(new androidx.appcompat.widget.v1_2(5, fragment), 1L, TimeUnit.SECONDS);

                break;
            }
            case 5: {
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.activity;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                paymentDetailActivity.getOnBackPressedDispatcher().onBackPressed();

                break;
            }
            case 6: {
                PrivacyActivity privacyActivity = (PrivacyActivity) this.activity;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.getOnBackPressedDispatcher().onBackPressed();

                break;
            }
            case 7: {
                TrackingConsentActivity trackingConsentActivity = (TrackingConsentActivity) this.activity;
                Intrinsics.checkNotNullParameter(trackingConsentActivity, "this$0");
                trackingConsentActivity.getOnBackPressedDispatcher().onBackPressed();

                break;
            }
            case 8: {
                DefaultInAppMessageViewWrapper holder = (DefaultInAppMessageViewWrapper) this.activity;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");

                // Button views and message buttons are matched by position: if the clicked view's
                // id equals that of the view at index 1, the message button at index 1 is reported
                // to the lifecycle listener together with the closer.
                IInAppMessageImmersive message = (IInAppMessageImmersive) holder.getInAppMessage();
                if (message.getMessageButtons().isEmpty()) {
                    // A message without buttons is only logged and dispatches no button click.
                    BrazeLogger.brazelog(holder, BrazeLogger.Priority.D, null, false, MessageConstants.NO_BUTTONS);
                } else {
                    List views = holder.getButtonViews();
                    if (views != null) {
                        // Find the button whose view was clicked.
                        for (int index = 0; index < views.size(); index++) {
                            if (view.getId() == ((View) views.get(index)).getId()) {
                                MessageButton button = message.getMessageButtons().get(index);
                                holder.getInAppMessageViewLifecycleListener().onButtonClicked(holder.getInAppMessageCloser(), button, message);
                                // Stops at the first view with a matching id; when none matches,
                                // or the views list is null, the click ends without a callback.
                                return;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Default branch: the target is a TextInputLayout whose end icon toggles password
                // visibility; without an edit text the click does nothing.
                TextInputLayout toggle = (TextInputLayout) this.activity;
                TextView field = toggle.getEditText();
                if (field != null) {
                    // The cursor position is read before switching so it can be put back after the
                    // transformation method changes.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = toggle.getEditText();
                    // 1 when the field currently masks its text, 0 otherwise, including when no
                    // edit text is attached.
                    int hidden = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod ? 1 : 0;

                    // Toggle between showing and masking the password, keeping the cursor position.
                    if (hidden != 0) {
                        toggle.getEditText().setTransformationMethod(null);
                    } else {
                        toggle.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when the field has no selection or cursor, so
                    // restoring is skipped in that case.
                    if (selectionEnd >= 0) {
                        toggle.getEditText().setSelection(selectionEnd);
                    }

                    // Refreshes the end icon so its drawn state follows the new masking.
                    toggle.refreshEndIconDrawableState();
                }

                break;
            }
        }
    }

}
