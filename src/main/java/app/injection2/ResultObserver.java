/*
 * Observer with two branches chosen by kind. Kind 0 takes a country list for a
 * TermsBottomSheetFragment. It hides the loading view, then on an empty list shows an error toast
 * and dismisses the sheet. On a non-empty list it builds a CountryPopup, picks the country
 * matching the device locale and shows it. Any other kind takes a Boolean for a
 * PurchaseSuccessActivity and shows or hides its loading popup.
 */
package app.injection2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.databinding.PurchaseSuccessBinding;
import app.databinding.TermsBottomSheetBinding;
import app.ui.CountryPopup;
import app.ui.LoadingPopupWindow;
import app.util.ViewUtilsKt;

import com.app.tgtg.R;
import com.app.tgtg.activities.login.LoginViewModel;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.customview.TGTGLoadingView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object host;

    public ResultObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                final TermsBottomSheetFragment termsBottomSheetFragment = (TermsBottomSheetFragment) this.host;
                // A null value would throw at isEmpty below; only the list type is cast, not its
                // elements.
                ArrayList arrayList = (ArrayList) o;
                int defaultIndex = TermsBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(termsBottomSheetFragment, "this$0");
                TermsBottomSheetBinding termsBottomSheetBinding = termsBottomSheetFragment.getBinding();
                // Throws if the fragment's binding is already gone, for example after its view is
                // destroyed.
                Intrinsics.checkNotNull(termsBottomSheetBinding);
                ((TGTGLoadingView) termsBottomSheetBinding.loadingView).setVisibility(8);
                // An empty list gives no country to select, so the sheet shows a short error toast
                // and closes instead of opening a popup.
                if (arrayList.isEmpty()) {
                    Toast.makeText(termsBottomSheetFragment.getContext(), R.string.generic_err_undefined_error, 0).show();
                    termsBottomSheetFragment.dismiss();
                } else {
                    // The popup receives the full list and reports a chosen country back through
                    // CountrySelectedListener.
                    termsBottomSheetFragment.setPopupWindow(new CountryPopup(termsBottomSheetFragment.requireContext(), arrayList, new TermsBottomSheetFragment.CountrySelectedListener(termsBottomSheetFragment)));
                    LoginViewModel viewModel = termsBottomSheetFragment.getViewModel();
                    Context requireContext = termsBottomSheetFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The match is stored on the view model first, because updateCountry is then
                    // given the value read back from it.
                    viewModel.selectedCountry = ViewUtilsKt.findCountryForLocale(requireContext, arrayList);
                    termsBottomSheetFragment.updateCountry(termsBottomSheetFragment.getViewModel().selectedCountry);
                }

                return;
            }
            default: {
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.host;
                Boolean bool = (Boolean) o;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                // A null Boolean throws here, so only true or false reach the branch below.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    LoadingPopupWindow manager = purchaseSuccessActivity.getManager();
                    // The window's decor view serves as the anchor for the loading popup.
                    android.view.View purchaseSuccessBinding = purchaseSuccessActivity.getWindow().getDecorView();
                    if (purchaseSuccessBinding != null) {
                        manager.showAnchored(purchaseSuccessBinding);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // False hides the popup through the same manager that showed it.
                    purchaseSuccessActivity.getManager().hide();
                }
            }

        }
    }
}
