/*
 * Acts as one LiveData observer for four screens, picked by kind. Kind 0 redraws a checkout
 * fragment's row of payment-method icons, and kind 1 turns a valid Google Pay state into an
 * authorization payload and submits the payment. Kind 2 merges a page of map items into a browse
 * map and decides whether to fetch the next page. Any other kind handles the result of removing an
 * expired payment method. Each branch casts owner and the emitted value to the types its kind
 * expects, so a mismatched pairing fails with ClassCastException.
 */
package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.browse.map.BrowseMapFragment;
import app.data.local.FilterDefaults;
import app.data.local.UserDataManager;
import app.map.markers.MarkerAnimationHost;
import app.model.UiAction;
import app.databinding.CheckoutBinding;
import app.ui.PaymentOptionIconView;
import app.ui.SnackbarHelper;

import com.adyen.checkout.components.PaymentComponentState;
import com.adyen.checkout.components.model.payments.request.PaymentMethodDetails;
import com.adyen.checkout.googlepay.GooglePayComponentState;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.model.remote.UserSettings;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.order.AuthorizationPayload;
import com.app.tgtg.model.remote.payment.Icon;
import com.app.tgtg.model.remote.payment.PaymentIcons;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import app.map.LatLng2;
import app.map.MapAdapter;
import com.google.maps.android.clustering.ClusterItem;
import app.map.cluster.ClusterManager;
import search.filter.LatLngBounds2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class MultiStateObserver implements androidx.lifecycle.Observer {
    public final Object owner;
    public final int kind;

    public MultiStateObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int found;
        switch (this.kind) {
            case 0:
                CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.owner;
                List list = (List) obj;
                int newWalletRequest = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
                CheckoutBinding checkoutBinding = checkoutFragment2._binding;
                Intrinsics.checkNotNull(checkoutBinding);
                // The row is cleared and made visible (0 is View.VISIBLE) on every emission, so a
                // null list leaves an empty visible row.
                checkoutBinding.llPaymentMethods.removeAllViews();
                CheckoutBinding checkoutBinding2 = checkoutFragment2._binding;
                Intrinsics.checkNotNull(checkoutBinding2);
                checkoutBinding2.llPaymentMethods.setVisibility(0);
                // Icon resource ids of non-fake-door methods go into a set, so methods sharing one
                // icon show it only once. Fake-door methods each get their own view, added right
                // away in list order.
                HashSet<Integer> hashSet = new HashSet<>();
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PaymentMethods paymentMethods = (PaymentMethods) it.next();
                        if (paymentMethods.getPaymentType() == PaymentType.FAKE_DOOR) {
                            FragmentActivity requireActivity = checkoutFragment2.requireActivity();
                            PaymentIcons icons = paymentMethods.getIcons();
                            ArrayList<Icon> smallIcons;
                            Icon icon;
                            String url;
                            // The remote icon URL comes from the first small icon. A missing icon
                            // set, an empty list or a null first entry leaves the URL null for
                            // PaymentOptionIconView.
                            if (icons != null && (smallIcons = icons.getSmallIcons()) != null
                                    && !smallIcons.isEmpty() && (icon = smallIcons.get(0)) != null) {
                                url = icon.getUrl();
                            } else {
                                url = null;
                            }
                            PaymentOptionIconView paymentOptionIconView = new PaymentOptionIconView(requireActivity, checkoutFragment2, url);
                            CheckoutBinding checkoutBinding3 = checkoutFragment2._binding;
                            Intrinsics.checkNotNull(checkoutBinding3);
                            checkoutBinding3.llPaymentMethods.addView(paymentOptionIconView);
                        } else {
                            PaymentType paymentType = paymentMethods.getPaymentType();
                            // A non-fake-door method with a null payment type makes checkNotNull
                            // throw here.
                            Intrinsics.checkNotNull(paymentType);
                            hashSet.add(paymentType.getIconResId());
                        }
                    }
                }
                // Set icons are appended after all fake-door views, in the set's iteration order
                // rather than list order. For example, one fake-door method plus three methods,
                // two of which share an icon, give 1 + 2 = 3 children.
                Iterator<Integer> it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    FragmentActivity requireActivity2 = checkoutFragment2.requireActivity();
                    Integer next = it2.next();
                    Intrinsics.checkNotNullExpressionValue(next, "iconRes");
                    PaymentOptionIconView paymentOptionIconView2 = new PaymentOptionIconView(requireActivity2, next.intValue());
                    CheckoutBinding checkoutBinding4 = checkoutFragment2._binding;
                    Intrinsics.checkNotNull(checkoutBinding4);
                    checkoutBinding4.llPaymentMethods.addView(paymentOptionIconView2);
                }
                CheckoutBinding checkoutBinding5 = checkoutFragment2._binding;
                Intrinsics.checkNotNull(checkoutBinding5);
                // Only a row of more than three icons, counting fake-door views, gets a global
                // layout listener. That listener receives the layout, the fragment and the icon
                // set.
                if (checkoutBinding5.llPaymentMethods.getChildCount() > 3) {
                    CheckoutBinding checkoutBinding6 = checkoutFragment2._binding;
                    Intrinsics.checkNotNull(checkoutBinding6);
                    LinearLayout linearLayout = checkoutBinding6.llPaymentMethods;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llPaymentMethods");
                    linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PaymentIconsLayoutListener(linearLayout, checkoutFragment2, hashSet));
                    return;
                }
                return;
            case 1:
                CheckoutFragment paymentFragment = (CheckoutFragment) this.owner;
                PaymentComponentState googlePayComponentState = (GooglePayComponentState) obj;
                int paymentRequest = CheckoutFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // Null or invalid Google Pay states are ignored; only a valid one builds a payload
                // and submits.
                if (googlePayComponentState != null && googlePayComponentState.isValid()) {
                    PaymentMethodDetails paymentMethod = googlePayComponentState.getData().getPaymentMethod();
                    Intrinsics.checkNotNull(paymentMethod);
                    // The payment method details are serialized with
                    // PaymentMethodDetails.SERIALIZER into a JSON string, which the payload
                    // carries.
                    String json = PaymentMethodDetails.SERIALIZER.serialize(paymentMethod).toString();
                    Intrinsics.checkNotNullExpressionValue(json, "SERIALIZER.serialize(it.…              .toString()");
                    // The payload's type is the name of the selected method's PaymentType. A null
                    // selected method or type throws before anything is submitted.
                    PaymentMethods selectedMethod = paymentFragment.getViewModel().getSelectedPaymentMethod();
                    Intrinsics.checkNotNull(selectedMethod);
                    PaymentType paymentType = selectedMethod.getPaymentType();
                    Intrinsics.checkNotNull(paymentType);
                    paymentFragment.setAuthorizationPayload(new AuthorizationPayload(null, null, false, paymentType.name(), "adyenAuthorizationPayload", json, null, null, null, null, null));
                    paymentFragment.submitPayment();
                    return;
                }
                return;
            case 2:
                BrowseMapFragment browseMapFragment = (BrowseMapFragment) this.owner;
                ArrayList arrayList = (ArrayList) obj;
                int browseRequest = BrowseMapFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(browseMapFragment, "this$0");
                // Launching the items coroutine is wrapped so that a failure to launch is only
                // logged, and the page below is still processed.
                try {
                    BuildersKt.launch(browseMapFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseMapFragment.ItemsObserverCoroutine(browseMapFragment, null));
                } catch (Throwable th) {
                    Timber.e("Exception Ignored: " + th);
                }
                // The empty path further down runs only when no items have been gathered and this
                // page is empty too. An empty page after earlier pages still takes the normal
                // path.
                if (!browseMapFragment.items.isEmpty() || !arrayList.isEmpty()) {
                    if (browseMapFragment.errorShown) {
                        browseMapFragment.showLocationLayout();
                    }
                    // hasFetched is cleared as soon as it is used, so only the first page
                    // delivered after it is set goes into the cluster manager and triggers a
                    // refresh. Later pages only go to items. A missing clusterManagerAdapter
                    // throws the uninitialized-property error.
                    if (browseMapFragment.hasFetched) {
                        browseMapFragment.hasFetched = false;
                        ClusterManager clusterManager = browseMapFragment.clusterManagerAdapter;
                        if (clusterManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clusterManagerAdapter");
                            throw null;
                        }
                        clusterManager.addItems(arrayList);
                        ClusterManager<ClusterItem> clusterManager2 = browseMapFragment.clusterManagerAdapter;
                        if (clusterManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("clusterManagerAdapter");
                            throw null;
                        }
                        clusterManager2.refresh();
                    }
                    // Each page is appended to the running items list, and the whole list is
                    // submitted again, not only the new page.
                    browseMapFragment.items.addAll(arrayList);
                    browseMapFragment.submitItems(browseMapFragment.items);
                    // A full page means more items may follow, so the next page is requested
                    if (arrayList.size() == 400) {
                        // page is incremented before the call, so after page 0 the field becomes 1
                        // and fetchMapItems(1) runs. Pages of 400, 400 and 120 items trigger
                        // fetches of pages 1 and 2 and end with 920 gathered items.
                        browseMapFragment.fetchMapItems(++browseMapFragment.page);
                    } else if (!browseMapFragment.items.isEmpty() && browseMapFragment.visibleBounds != null) {
                        // After a short page, every item is tested against the visible bounds
                        // without stopping early. If none lies inside, a radius circle is drawn
                        // around the current location when it is known.
                        found = 0;
                        for (Item item : browseMapFragment.items) {
                            LatLngBounds2 latLngBounds2 = browseMapFragment.visibleBounds;
                            if (latLngBounds2 != null && latLngBounds2.contains(item.getPosition())) {
                                found = 1;
                            }
                        }
                        if (found == 0) {
                            LatLng2 latLng2 = browseMapFragment.currentLocation;
                            if (latLng2 != null) {
                                browseMapFragment.drawRadiusCircle(latLng2);
                            }
                        }
                    }
                    // Loading is switched off only after a short page; after a full page it stays
                    // on while the next page is fetched. postValue allows this from any thread.
                    if (arrayList.size() < 400) {
                        browseMapFragment.getViewModel().isLoading.postValue(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                // With nothing to show, the error offers the EmptyAction callback when active or
                // custom filters are set, and no action otherwise.
                if (FilterDefaults.filters.hasActiveFilters() || FilterDefaults.filters.hasCustomFilters()) {
                    BrowseMapFragment.EmptyAction emptyAction = BrowseMapFragment.EmptyAction.INSTANCE;
                    browseMapFragment.showError(new UiAction.PrimaryCallbackAction(emptyAction));
                } else {
                    browseMapFragment.showError(UiAction.SkipAction.INSTANCE);
                }
                browseMapFragment.getViewModel().isLoading.postValue(Boolean.FALSE);
                // Clearing the map needs both clusterRenderer and mapAdapter to be initialized. A
                // missing clusterRenderer throws before mapAdapter is checked.
                MarkerAnimationHost markerAnimationHost = browseMapFragment.clusterRenderer;
                if (markerAnimationHost != null) {
                    markerAnimationHost.clear();
                    MapAdapter mapAdapter2 = browseMapFragment.mapAdapter;
                    if (mapAdapter2 != null) {
                        mapAdapter2.clear();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("clusterRenderer");
                throw null;
            default:
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.owner;
                Pair result = (Pair) obj;
                int noResult = PaymentDetailActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                // When result.first is true, result.second is the position passed on with the offset.
                if ((Boolean) result.getFirst()) {
                    // A missing adapter skips the removal, but the label, the setting and the
                    // snackbar below still run.
                    FastItemAdapter adapter = paymentDetailActivity.expiredMethodsAdapter;
                    if (adapter != null) {
                        int intValue = ((Number) result.getSecond()).intValue();
                        // Removes the row, offset by the item count of the adapters before it.
                        adapter.getItemAdapter().remove(intValue);
                    }
                    FastItemAdapter adapter2 = paymentDetailActivity.expiredMethodsAdapter;
                    // The label shows once the list is empty, and the stored setting says whether
                    // expired methods remain. A missing adapter shows no label and stores false.
                    paymentDetailActivity.setAddCardLabelVisible(adapter2 != null && adapter2.getItemAdapter().getAdapterItemCount() == 0);
                    UserSettings userSettings = UserDataManager.INSTANCE.getUserSettings();
                    FastItemAdapter adapter3 = paymentDetailActivity.expiredMethodsAdapter;
                    userSettings.setHasExpiredPaymentMethods(adapter3 != null && adapter3.getItemAdapter().getAdapterItemCount() != 0);
                    SnackbarHelper snackbarHelper = new SnackbarHelper(paymentDetailActivity);
                    snackbarHelper.setMessageRes(R.string.payment_method_snack_card_removed);
                    snackbarHelper.setActivity(paymentDetailActivity);
                    snackbarHelper.show();
                    return;
                }
                // A false first value only shows a short toast (0 is Toast.LENGTH_SHORT) and
                // leaves the list and the setting unchanged.
                Toast.makeText(paymentDetailActivity, R.string.payment_methods_toast_unknown_error, 0).show();
                return;
        }
    }
}
