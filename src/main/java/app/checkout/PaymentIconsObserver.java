package app.checkout;

import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import app.databinding.CheckoutBinding;
import app.ui.PaymentOptionIconView;
import com.app.tgtg.model.remote.payment.Icon;
import com.app.tgtg.model.remote.payment.PaymentIcons;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.PaymentType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The reservation sheet's row of payment method icons, rebuilt from each list of payment methods
 * (the same steps as MultiStateObserver kind 0; that class also serves two other screens).
 */
public final class PaymentIconsObserver implements androidx.lifecycle.Observer {
    public final Object owner;

    public PaymentIconsObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        CheckoutFragment2 checkoutFragment2 = (CheckoutFragment2) this.owner;
        List list = (List) obj;
        int newWalletRequest = CheckoutFragment2.NO_REQUEST;
        Intrinsics.checkNotNullParameter(checkoutFragment2, "this$0");
        CheckoutBinding checkoutBinding = checkoutFragment2._binding;
        Intrinsics.checkNotNull(checkoutBinding);
        // The row is rebuilt on every emission, so repeated lists don't stack icons.
        checkoutBinding.llPaymentMethods.removeAllViews();
        CheckoutBinding checkoutBinding2 = checkoutFragment2._binding;
        Intrinsics.checkNotNull(checkoutBinding2);
        checkoutBinding2.llPaymentMethods.setVisibility(0);
        // Other methods are collected by icon resource id, so methods that share an icon
        // show it only once. Fake-door methods each get their own view, added before the
        // shared icons. HashSet gives the shared icons no fixed order.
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
                    // Only the first small icon is used. A missing icons object, list or
                    // first entry gives a null URL.
                    if (icons != null && (smallIcons = icons.getSmallIcons()) != null
                            && (icon = smallIcons.get(0)) != null) {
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
                    Intrinsics.checkNotNull(paymentType);
                    hashSet.add(paymentType.getIconResId());
                }
            }
        }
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
        // With more than three icons, a layout listener is registered with the row and the
        // shared icon ids. Three or fewer icons are left as added.
        if (checkoutBinding5.llPaymentMethods.getChildCount() > 3) {
            CheckoutBinding checkoutBinding6 = checkoutFragment2._binding;
            Intrinsics.checkNotNull(checkoutBinding6);
            LinearLayout linearLayout = checkoutBinding6.llPaymentMethods;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llPaymentMethods");
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PaymentIconsLayoutListener(linearLayout, checkoutFragment2, hashSet));
            return;
        }
        return;
    }
}
