/*
 * Lets one Observer class serve five screens: the constructor stores a kind number and a target
 * object, and onChanged switches on the kind to cast the target and the emitted value, then acts
 * on that screen. Kind 0 passes timer data to QRCodeView.b, kind 1 shows or hides a loading popup
 * over the map, kind 2 opens a chooser for an Intent, kind 3 applies the outcome of deleting a
 * saved card, and any other kind starts activities for navigation events. The kind and the target
 * must match, or the casts throw ClassCastException. Only kind 1 keeps state, a popup created on
 * first use.
 */
package app.observers;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.payment.detail.SavedCardAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import kotlin.Pair;
import app.browse.map.BrowseMapFragment;
import app.navigation.LaunchIntentResult;
import app.navigation.NavigationEvent;
import app.ui.LoadingPopupWindow;
import app.ui.SnackbarHelper;

import com.adyen.checkout.qrcode.QRCodeView;
import com.adyen.checkout.qrcode.TimerData;
import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class EventObserver implements Observer
{
    /**
     * Picks the branch of onChanged; fixed at construction, so one instance always handles one
     * kind of value.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The screen the branch casts and acts on; every branch except kind 0 checks it is non-null
     * before use.
     */
    public final /* synthetic */ Object f$0;
    // Kind 1: the map's loading popup (BrowseMapFragment keeps none), made on first use.
    private LoadingPopupWindow mapLoadingPopup;

    public /* synthetic */ EventObserver(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.$r8$classId)
        {
            case 0:
            {
                // Kind 0 hands the view and the timer value straight to the static QRCodeView.b,
                // with no cast checks or null checks of its own.
                QRCodeView.b((QRCodeView) this.f$0, (TimerData) obj);
                return;
            }
            case 1:
            {
                BrowseMapFragment browseMapFragment = (BrowseMapFragment) this.f$0;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(browseMapFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The popup shows only when the flag is true, the fragment is visible and its page
                // is 1. Any other case hides it. For example, true while on page 0 hides it, and a
                // repeated false just hides it again.
                if (bool.booleanValue() && browseMapFragment.isVisible() && browseMapFragment.getPage() == 1) {
                    // The same popup is reused for every later value, so show and hide act on one
                    // window.
                    LoadingPopupWindow loadingPopupWindow = mapLoadingPopup(browseMapFragment);
                    View mapView = browseMapFragment.getMapView();
                    // A null map view throws UninitializedPropertyAccessException; the throw null
                    // after it is never reached.
                    if (mapView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    loadingPopupWindow.showAnchored(mapView);
                } else {
                    (mapLoadingPopup(browseMapFragment)).hide();
                }
                return;
            }
            case 2:
            {
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.f$0;
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                // Wraps the intent in a system chooser with an empty title, started for a result
                // with request code 123 so the activity can tell that result apart in
                // onActivityResult.
                purchaseSuccessActivity.startActivityForResult(Intent.createChooser(intent, ""), 123);
                return;
            }
            case 3:
            {
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.f$0;
                Pair analyticsParam = (Pair) obj; // (success, card position), from DeleteCardCoroutine
                int i3 = PaymentDetailActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                // The first element says whether the delete succeeded; on failure only a short
                // toast shows, and the list, label and snackbar are left alone.
                if (((Boolean) analyticsParam.getFirst()).booleanValue())
                {
                    FastItemAdapter<SavedCardAdapter> itemsAdapter = paymentDetailActivity.paymentMethodsAdapter;
                    if (itemsAdapter != null)
                    {
                        int intValue = ((Number) analyticsParam.getSecond()).intValue();
                        // Takes the card out of the list and notifies its removal at that position.
                        itemsAdapter.remove(intValue);
                    }
                    FastItemAdapter<SavedCardAdapter> itemsAdapter2 = paymentDetailActivity.paymentMethodsAdapter;
                    // The add-card label shows only when the adapter exists and is now empty. For
                    // example, removing the last card leaves a count of 0, so z is true; a null
                    // adapter keeps z false.
                    boolean z = false;
                    if (itemsAdapter2 != null && itemsAdapter2.getAdapterItemCount() == 0)
                    {
                        z = true;
                    }
                    paymentDetailActivity.setAddCardLabelVisible(z);
                    SnackbarHelper snackbarHelper = new SnackbarHelper(paymentDetailActivity);
                    snackbarHelper.setMessageRes(R.string.payment_method_snack_card_removed);
                    snackbarHelper.setActivity(paymentDetailActivity);
                    snackbarHelper.show();
                } else
                    Toast.makeText(paymentDetailActivity, R.string.payment_methods_toast_unknown_error, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
            {
                SolbeNiaActivity solbeNiaActivity = (SolbeNiaActivity) this.f$0;
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                int i5 = SolbeNiaActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(solbeNiaActivity, "this$0");
                // Only LaunchIntentResult events act; any other navigation event is ignored.
                if (navigationEvent instanceof LaunchIntentResult)
                {
                    LaunchIntentResult launchIntentResult = (LaunchIntentResult) navigationEvent;
                    // forResult goes through resultLauncher so the launched screen's result comes
                    // back to this activity; otherwise a plain startActivity is used. Both paths
                    // then set the same slide animation.
                    if (launchIntentResult.forResult)
                    {
                        Intent createIntent = launchIntentResult.createIntent(solbeNiaActivity);
                        solbeNiaActivity.resultLauncher.launch(createIntent);
                    } else
                        solbeNiaActivity.startActivity(launchIntentResult.createIntent(solbeNiaActivity));
                    // Called right after the start call so the slide applies to that transition.
                    solbeNiaActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Creates the popup from the fragment's context on the first call only; later calls return the
     * stored popup even if given another fragment. requireContext throws if the fragment is not
     * attached.
     */
    private LoadingPopupWindow mapLoadingPopup(BrowseMapFragment fragment) {
        if (mapLoadingPopup == null)
            mapLoadingPopup = new LoadingPopupWindow(fragment.requireContext());
        return mapLoadingPopup;
    }
}
