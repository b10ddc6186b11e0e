/*
 * Routes LiveData values to seven screens through one Observer class: the kind number chosen at
 * construction picks a branch of onChanged, which casts the stored target and the emitted value.
 * Kind 0 forwards a component error to QRCodeComponent.b, and kind 1 either hands a loaded page to
 * a browse list or turns an order state into an error dialog at checkout. Kind 2 leaves a screen
 * for the next, kind 3 slides the map's location bar, kind 4 shows or hides the browse list's
 * loading popup, kind 5 builds a country picker, and other kinds rebuild the saved-card, voucher
 * and payment-type views. Kind 3 keeps the last flag it acted on, so a repeated value does
 * nothing.
 */
package app.observers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import app.browse.map.BrowseMapFragment;
import app.checkout.CheckoutFragment2;
import app.databinding.ButtonAndTextBinding;
import app.databinding.PaymentDetailBinding;
import app.map.BrowseListFragment;
import app.navigation.LaunchIntentResult;
import app.navigation.NavigationEvent;
import app.payment.detail.PaymentMethodsLayoutListener;
import app.payment.detail.SavedCardAdapter;
import app.map.BrowseScrollListener;
import app.ui.CountryPopup;
import app.ui.ErrorDialogFragment;
import app.ui.LoadingPopupWindow;
import app.ui.PaymentOptionIconView;
import app.util.HttpErrors;

import com.adyen.checkout.core.exception.ComponentException;
import com.adyen.checkout.qrcode.QRCodeComponent;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.alrivel.AlriVelCountryFragment;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.model.remote.Country;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class TaggedObserver implements Observer
{
    /**
     * Selects the branch of onChanged; a mismatched kind and target make the casts throw
     * ClassCastException.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The screen each branch casts and acts on.
     */
    public final /* synthetic */ Object f$0;
    // Kind 3: the last flag acted on (kept here; BrowseMapFragment has no field for it).
    private Boolean lastMapFlag;

    public /* synthetic */ TaggedObserver(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // hashEnumMapping holds kind 1's mapped order state and is reused in the default branch as
        // a found-voucher flag; hashEnumMapping2 is kind 4's listener flag.
        int hashEnumMapping;
        int hashEnumMapping2;
        switch (this.$r8$classId)
        {
            case 0:
            {
                // Kind 0 passes the component and the exception to the static QRCodeComponent.b
                // unchecked.
                QRCodeComponent.b((QRCodeComponent) this.f$0, (ComponentException) obj);
                return;
            }
            case 1:
            {
                // The browse list's kind 1: a fetched page of rows (FetchListItemsCoroutine).
                if (this.f$0 instanceof BrowseListFragment) {
                    ((BrowseListFragment) this.f$0).onItemsLoaded((java.util.List) obj);
                    return;
                }
                CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.f$0;
                CreateOrderResponse.CreateOrderState createOrderState = (CreateOrderResponse.CreateOrderState) obj;
                int i = CheckoutFragment2.NO_REQUEST;
                Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
                // Hides the checkout loading popup, if there is one, before the error dialog
                // appears, whatever the state.
                LoadingPopupWindow loadingPopupWindow = checkoutFragment2.loadingDialog;
                if (loadingPopupWindow != null)
                    loadingPopupWindow.hide();
                Bundle bundle = new Bundle();
                // A null state gives -1, which, like any value outside 1 to 5, selects the
                // unknown-state texts.
                if (createOrderState == null)
                    hashEnumMapping = -1;
                else
                    hashEnumMapping = CheckoutFragment2.EnumMappings.$EnumSwitchMapping$0[createOrderState.ordinal()];
                // Mapped values pick the texts: 1 user blocked, 2 sale closed, 3 sold out, 4 over
                // user limit, 5 insufficient stock. For example, a state whose entry in
                // $EnumSwitchMapping$0 is 3 gets the sold-out title and message. Only sale closed
                // also sets button_text.
                if (hashEnumMapping != 1) {
                    if (hashEnumMapping != 2) {
                        if (hashEnumMapping != 3) {
                            if (hashEnumMapping != 4) {
                                if (hashEnumMapping != 5) {
                                    bundle.putInt("title", R.string.reservation_error_title_unknown_state);
                                    bundle.putInt("message", R.string.reservation_error_description_unknown_state);
                                } else {
                                    bundle.putInt("title", R.string.reservation_error_title_insufficient_stock);
                                    bundle.putInt("message", R.string.reservation_error_description_insufficient_stock);
                                }
                            } else {
                                bundle.putInt("title", R.string.reservation_error_title_over_user_limit);
                                bundle.putInt("message", R.string.reservation_error_description_over_user_limit);
                            }
                        } else {
                            bundle.putInt("title", R.string.reservation_error_title_sold_out);
                            bundle.putInt("message", R.string.reservation_error_description_sold_out);
                        }
                    } else {
                        bundle.putInt("title", R.string.reservation_error_title_sale_closed);
                        bundle.putInt("message", R.string.reservation_error_description_sale_closed);
                        bundle.putInt("button_text", R.string.reservation_error_btn_sale_closed);
                    }
                } else {
                    bundle.putInt("title", R.string.reservation_error_title_user_blocked);
                    bundle.putInt("message", R.string.reservation_error_description_user_blocked);
                }
                // The dialog reads its texts from the arguments bundle and is shown in the child
                // fragment manager under the tag error_view; checkout then animates to step 1.
                ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
                errorDialogFragment.setArguments(bundle);
                errorDialogFragment.show(checkoutFragment2.getChildFragmentManager(), "error_view");
                checkoutFragment2.animateToStep(1);
                return;
            }
            case 2:
            {
                HowDoesItWorkActivity howDoesItWorkActivity = (HowDoesItWorkActivity) this.f$0;
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                int i2 = HowDoesItWorkActivity.INITIAL_STEP;
                Intrinsics.checkNotNullParameter(howDoesItWorkActivity, "this$0");
                // Only LaunchIntentResult events act. The screen finishes and the next one starts
                // in the same call, and the slide animation then applies to that switch.
                if (navigationEvent instanceof LaunchIntentResult) {
                    howDoesItWorkActivity.finish();
                    howDoesItWorkActivity.startActivity(((LaunchIntentResult) navigationEvent).createIntent(howDoesItWorkActivity));
                    howDoesItWorkActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    return;
                }
                return;
            }
            case 3:
            {
                BrowseMapFragment browseMapFragment = (BrowseMapFragment) this.f$0;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(browseMapFragment, "this$0");
                // areEqual also accepts null, so the first value always differs from the unset
                // null field unless the value itself is null, which is skipped here.
                if (!Intrinsics.areEqual(this.lastMapFlag, bool)) {
                    RelativeLayout relativeLayout = (RelativeLayout) browseMapFragment.findCachedViewById(R.id.locationLayout);
                    float[] fArr = new float[1];
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    // True moves the location layout up by one marker size and false moves it down
                    // by one, as an absolute translationY. For example, at density 2.0 the marker
                    // is 80 px, so true animates to -80 and false to 80.
                    fArr[0] = bool.booleanValue() ? -markerSizePx(browseMapFragment) : markerSizePx(browseMapFragment);
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(relativeLayout, "translationY", fArr);
                    // With auto-cancel, starting this animator cancels a running one on the same
                    // view and property, so quick flag changes do not fight.
                    ofFloat.setAutoCancel(true);
                    ofFloat.setDuration(500L);
                    ofFloat.start();
                    // On true the item list is hidden at once, with alpha 0 and GONE (8); a false
                    // value does not show it again here.
                    if (bool.booleanValue()) {
                        ((RecyclerView) browseMapFragment.findCachedViewById(R.id.itemList)).setAlpha(0.0f);
                        ((RecyclerView) browseMapFragment.findCachedViewById(R.id.itemList)).setVisibility(8);
                    }
                    // Stored only after acting, so later equal values return early.
                    this.lastMapFlag = bool;
                    return;
                }
                return;
            }
            case 4:
            {
                BrowseListFragment browseListFragment = (BrowseListFragment) this.f$0;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(browseListFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // The popup shows only when the flag is true, the fragment is visible and a scroll
                // listener is set; every other case reaches the hide call after this block.
                if (bool2.booleanValue() && browseListFragment.isVisible()) {
                    BrowseScrollListener r14 = browseListFragment.getScrollListener();
                    // The popup is shown only while the scroll listener is in mode 1. A null
                    // listener counts as any other mode and hides it.
                    // BrowseScrollListener has no mode: any listener counts, as the fragment's own loading observer does.
                    if (r14 != null)
                        hashEnumMapping2 = 1;
                    else
                        hashEnumMapping2 = 0;
                    if (hashEnumMapping2 != 0) {
                        // The same popup from getConnectivityChecker is used both to show here and
                        // to hide below.
                        LoadingPopupWindow loadingPopupWindow = browseListFragment.getConnectivityChecker();
                        View listView = browseListFragment.getView();
                        // A null fragment view throws UninitializedPropertyAccessException.
                        if (listView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listView");
                            throw null;
                        }
                        loadingPopupWindow.showAnchored(listView);
                        return;
                    }
                }
                (browseListFragment.getConnectivityChecker()).hide();
                return;
            }
            case 5:
            {
                AlriVelCountryFragment alriVelCountryFragment = (AlriVelCountryFragment) this.f$0;
                ArrayList arrayList = (ArrayList) obj;
                int i5 = AlriVelCountryFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(alriVelCountryFragment, "this$0");
                Context context = alriVelCountryFragment.getContext();
                // The country list must be non-null, or checkNotNullExpressionValue throws.
                Intrinsics.checkNotNullExpressionValue(arrayList, "countries");
                AlriVelCountryFragment.CountrySelectedCallback countrySelectedCallback = new AlriVelCountryFragment.CountrySelectedCallback(alriVelCountryFragment);
                // Each emission builds a new popup over the given countries and replaces the
                // stored one; a pick goes back to the fragment through CountrySelectedCallback.
                alriVelCountryFragment.popupWindow = new CountryPopup(context, arrayList, countrySelectedCallback);
                ButtonAndTextBinding buttonAndTextBinding = alriVelCountryFragment.binding;
                // The binding must be set, so this only works while the fragment's views exist.
                Intrinsics.checkNotNull(buttonAndTextBinding);
                TextView textView = buttonAndTextBinding.countryField;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.countryField");
                // Tapping the country field opens the popup through PopupShower.
                HttpErrors.setClickListener(textView, new AlriVelCountryFragment.PopupShower(alriVelCountryFragment)::invoke);
                Country country = alriVelCountryFragment.getViewModel().getSelectedCountry();
                // The field shows the view model's selected country's display name; with none
                // selected, its text is left as it was.
                if (country != null) {
                    ButtonAndTextBinding buttonAndTextBinding2 = alriVelCountryFragment.binding;
                    Intrinsics.checkNotNull(buttonAndTextBinding2);
                    buttonAndTextBinding2.countryField.setText(country.getDisplayName());
                    return;
                }
                return;
            }
            default:
            {
                PaymentDetailActivity paymentDetailActivity = (PaymentDetailActivity) this.f$0;
                ArrayList arrayList2 = (ArrayList) obj;
                int i6 = PaymentDetailActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(paymentDetailActivity, "this$0");
                PaymentDetailBinding paymentDetailBinding = paymentDetailActivity.binding;
                // Each read of the binding checks it for null and throws
                // UninitializedPropertyAccessException if it is missing.
                if (paymentDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = paymentDetailBinding.scrollView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.scrollView");
                // Shows the content (0 is VISIBLE) and hides the loading animation (8 is GONE)
                // before filling the lists.
                root.setVisibility(0);
                PaymentDetailBinding paymentDetailBinding2 = paymentDetailActivity.binding;
                if (paymentDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TGTGLoadingView tGTGLoadingView = paymentDetailBinding2.loadingAnimation;
                Intrinsics.checkNotNullExpressionValue(tGTGLoadingView, "binding.loadingAnimation");
                tGTGLoadingView.setVisibility(8);
                // Both adapters are cleared so they hold only this emission's cards; a null
                // adapter is skipped.
                FastItemAdapter<SavedCardAdapter> itemsAdapter = paymentDetailActivity.paymentMethodsAdapter;
                if (itemsAdapter != null)
                    itemsAdapter.clear();
                FastItemAdapter<SavedCardAdapter> itemsAdapter2 = paymentDetailActivity.expiredMethodsAdapter;
                if (itemsAdapter2 != null)
                    itemsAdapter2.clear();
                if (arrayList2 != null)
                {
                    // Saved cards go to the expired list or the active list
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext())
                    {
                        PaymentMethods paymentMethods = (PaymentMethods) it.next();
                        // A null entry in the list throws here.
                        Intrinsics.checkNotNull(paymentMethods);
                        // Entries with neither saved-method provider type are skipped; saved ones
                        // with EXPIRED status go to the expired adapter and the rest to the active
                        // one. For example, a saved expired card, a saved valid card and a
                        // non-saved method put one card in each adapter and skip the third.
                        if (!(Intrinsics.areEqual(paymentMethods.getProviderType(), "adyenSavedPaymentMethod") || Intrinsics.areEqual(paymentMethods.getProviderType(), "braintreeSavedPaymentMethod")))
                        {
                        }
                        else if (paymentMethods.getCardStatus() == CardStatus.EXPIRED)
                        {
                            FastItemAdapter<SavedCardAdapter> itemsAdapter3 = paymentDetailActivity.expiredMethodsAdapter;
                            if (itemsAdapter3 != null)
                            {
                                SavedCardAdapter[] savedCardAdapterArr = {new SavedCardAdapter(paymentMethods)};
                                FastItemAdapter<SavedCardAdapter> itemsController = itemsAdapter3;
                                itemsController.getClass();
                                itemsController.add(Arrays.asList(savedCardAdapterArr));
                            }
                        }
                        else
                        {
                            FastItemAdapter<SavedCardAdapter> itemsAdapter4 = paymentDetailActivity.paymentMethodsAdapter;
                            if (itemsAdapter4 != null)
                            {
                                SavedCardAdapter[] savedCardAdapterArr2 = {new SavedCardAdapter(paymentMethods)};
                                FastItemAdapter<SavedCardAdapter> itemsController2 = itemsAdapter4;
                                itemsController2.getClass();
                                itemsController2.add(Arrays.asList(savedCardAdapterArr2));
                            }
                        }
                    }
                }
                PaymentDetailBinding paymentDetailBinding3 = paymentDetailActivity.binding;
                if (paymentDetailBinding3 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root2 = paymentDetailBinding3.expiredLayout;
                Intrinsics.checkNotNullExpressionValue(root2, "binding.expiredLayout");
                FastItemAdapter<SavedCardAdapter> itemsAdapter5 = paymentDetailActivity.expiredMethodsAdapter;
                // The expired section shows only when its adapter exists and holds at least one
                // card.
                root2.setVisibility((itemsAdapter5 != null && itemsAdapter5.getAdapterItemCount() >= 1) ? 0 : 8);
                // The accepted-types row is rebuilt only for a non-empty list; a null or empty
                // list leaves the old icons and the other-methods section as they were.
                if (arrayList2 != null && !arrayList2.isEmpty())
                {
                    PaymentDetailBinding paymentDetailBinding4 = paymentDetailActivity.binding;
                    if (paymentDetailBinding4 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    paymentDetailBinding4.llAcceptedPaymentTypes.removeAllViews();
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext())
                    {
                        PaymentMethods paymentMethods2 = (PaymentMethods) it2.next();
                        Intrinsics.checkNotNull(paymentMethods2);
                        // One icon is added per entry with the non-saved provider type, built from
                        // its payment type's icon; a null payment type throws.
                        if (Intrinsics.areEqual(paymentMethods2.getProviderType(), "adyenPaymentMethod"))
                        {
                            PaymentType paymentType = paymentMethods2.getPaymentType();
                            Intrinsics.checkNotNull(paymentType);
                            int iconResId = paymentType.getIconResId();
                            PaymentOptionIconView paymentOptionIconView = new PaymentOptionIconView(paymentDetailActivity, iconResId);
                            PaymentDetailBinding paymentDetailBinding5 = paymentDetailActivity.binding;
                            if (paymentDetailBinding5 == null)
                            {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            paymentDetailBinding5.llAcceptedPaymentTypes.addView(paymentOptionIconView);
                        }
                    }
                    PaymentDetailBinding paymentDetailBinding6 = paymentDetailActivity.binding;
                    if (paymentDetailBinding6 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With more than three icons, a PaymentMethodsLayoutListener, given the row,
                    // the activity and the full list, is registered to run on a layout pass of the
                    // row.
                    if (paymentDetailBinding6.llAcceptedPaymentTypes.getChildCount() > 3)
                    {
                        PaymentDetailBinding paymentDetailBinding7 = paymentDetailActivity.binding;
                        if (paymentDetailBinding7 == null)
                        {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout linearLayout = paymentDetailBinding7.llAcceptedPaymentTypes;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llAcceptedPaymentTypes");
                        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PaymentMethodsLayoutListener(linearLayout, paymentDetailActivity, arrayList2));
                    }
                    PaymentDetailBinding paymentDetailBinding8 = paymentDetailActivity.binding;
                    if (paymentDetailBinding8 == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View constraintLayout = paymentDetailBinding8.clOtherMethods;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clOtherMethods");
                    constraintLayout.setVisibility(0);
                }
                // From here on the list must be non-null; a null list throws
                // UnsupportedOperationException-free NullPointerException here, after the steps
                // above have run.
                Intrinsics.checkNotNullExpressionValue(arrayList2, "it");
                // The voucher section shows only if some entry has PaymentType.VOUCHER; the loop
                // stops at the first match. For example, a card then a voucher matches on the
                // second entry, and an empty list leaves it hidden.
                boolean z8 = !arrayList2.isEmpty();
                if (z8)
                {
                    Iterator it3 = arrayList2.iterator();
                    while (true)
                    {
                        if (it3.hasNext())
                        {
                            if (((PaymentMethods) it3.next()).getPaymentType() == PaymentType.VOUCHER)
                            {
                                hashEnumMapping = 1;
                                break;
                            }
                        }
                        else
                        {
                            hashEnumMapping = 0;
                            break;
                        }
                    }
                    if (hashEnumMapping != 0)
                    {
                        z8 = true;
                    }
                    else
                    {
                        z8 = false;
                    }
                }
                PaymentDetailBinding paymentDetailBinding9 = paymentDetailActivity.binding;
                if (paymentDetailBinding9 == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View cardView = paymentDetailBinding9.rvActiveVouchers;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.rvActiveVouchers");
                cardView.setVisibility(z8 ? 0 : 8);
                // Look for the first saved card
                Iterator it4 = arrayList2.iterator();
                while (true)
                {
                    if (it4.hasNext())
                    {
                        Object next = it4.next();
                        PaymentMethods paymentMethods3 = (PaymentMethods) next;
                        // obj is reused to hold the first entry with either saved-method provider
                        // type, or null when there is none.
                        if (Intrinsics.areEqual(paymentMethods3.getProviderType(), "adyenSavedPaymentMethod")
                                || Intrinsics.areEqual(paymentMethods3.getProviderType(), "braintreeSavedPaymentMethod"))
                        {
                            obj = next;
                            break;
                        }
                    }
                    else
                    {
                        obj = null;
                        break;
                    }
                }
                // The add-card label shows only when no saved card, expired or not, is in the
                // list. For example, a list whose only saved card is expired still hides the
                // label.
                paymentDetailActivity.setAddCardLabelVisible(obj == null);
                return;
            }
        }
    }

    // Kind 3: the marker size in px (the map marker icon's 40dp), by which the location layout moves.
    private static float markerSizePx(BrowseMapFragment fragment) {
        // For example, at density 3.0 this gives 40 × 3.0 = 120 px.
        return 40f * fragment.getResources().getDisplayMetrics().density;
    }
}
