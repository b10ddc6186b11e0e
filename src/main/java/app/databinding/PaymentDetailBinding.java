/*
 * Binds the payment details screen. inflate builds the layout and may attach it, then bind
 * resolves every listed view by id through required and wraps the nested toolbar in its own
 * ToolbarBinding; the constructor just stores what bind found. getIconsLayout returns the accepted
 * payment types row under a second name, the same reference as llAcceptedPaymentTypes. A missing
 * id throws at bind time, before any binding object exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * View binding for layout/payment_detail_view.xml.
 */
public final class PaymentDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clAddVoucher;
    public final ConstraintLayout clOtherMethods;
    public final TextView countryField;
    public final LinearLayout expiredLayout;
    public final LinearLayout llAcceptedPaymentTypes;
    /**
     * Typed as the app's TGTGLoadingView, so the view with this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    public final TGTGLoadingView loadingAnimation;
    public final RecyclerView rvActiveVouchers;
    public final RecyclerView rvExpiredPaymentMethods;
    public final RecyclerView rvPaymentMethods;
    public final ScrollView scrollView;
    /**
     * A nested binding, not a view: its root is the view with id toolbar, and ToolbarBinding.bind
     * resolves the toolbar's own children.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvAddCardLabel;
    public final TextView tvAddVoucherLabel;

    private PaymentDetailBinding(ConstraintLayout root, ConstraintLayout clAddVoucher, ConstraintLayout clOtherMethods, TextView countryField, LinearLayout expiredLayout, LinearLayout llAcceptedPaymentTypes, TGTGLoadingView loadingAnimation, RecyclerView rvActiveVouchers, RecyclerView rvExpiredPaymentMethods, RecyclerView rvPaymentMethods, ScrollView scrollView, ToolbarBinding toolbar, TextView tvAddCardLabel, TextView tvAddVoucherLabel) {
        this.rootView = root;
        this.clAddVoucher = clAddVoucher;
        this.clOtherMethods = clOtherMethods;
        this.countryField = countryField;
        this.expiredLayout = expiredLayout;
        this.llAcceptedPaymentTypes = llAcceptedPaymentTypes;
        this.loadingAnimation = loadingAnimation;
        this.rvActiveVouchers = rvActiveVouchers;
        this.rvExpiredPaymentMethods = rvExpiredPaymentMethods;
        this.rvPaymentMethods = rvPaymentMethods;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvAddCardLabel = tvAddCardLabel;
        this.tvAddVoucherLabel = tvAddVoucherLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PaymentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // An unattached inflate returns the layout's root; with attachToParent true, addView needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.payment_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    /** The row of accepted payment type icons (llAcceptedPaymentTypes), as the icon filler names it. */
    public LinearLayout getIconsLayout() {
        // Returns the field itself, so any change made through this getter shows on
        // llAcceptedPaymentTypes.
        return llAcceptedPaymentTypes;
    }

    /**
     * Lookups run in the order written, so when several ids are absent the exception names the
     * first one, clAddVoucher before clOtherMethods and so on.
     */
    public static PaymentDetailBinding bind(View view) {
        ConstraintLayout clAddVoucher = required(view, R.id.clAddVoucher);
        ConstraintLayout clOtherMethods = required(view, R.id.clOtherMethods);
        TextView countryField = required(view, R.id.countryField);
        LinearLayout expiredLayout = required(view, R.id.expiredLayout);
        LinearLayout llAcceptedPaymentTypes = required(view, R.id.llAcceptedPaymentTypes);
        TGTGLoadingView loadingAnimation = required(view, R.id.loadingAnimation);
        RecyclerView rvActiveVouchers = required(view, R.id.rvActiveVouchers);
        RecyclerView rvExpiredPaymentMethods = required(view, R.id.rvExpiredPaymentMethods);
        RecyclerView rvPaymentMethods = required(view, R.id.rvPaymentMethods);
        ScrollView scrollView = required(view, R.id.scrollView);
        View toolbarView = required(view, R.id.toolbar);
        // Any exception from ToolbarBinding.bind stops bind here, before the two label lookups
        // below run.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        TextView tvAddCardLabel = required(view, R.id.tvAddCardLabel);
        TextView tvAddVoucherLabel = required(view, R.id.tvAddVoucherLabel);
        // The root itself is not looked up but cast, and anything other than a ConstraintLayout
        // throws ClassCastException.
        return new PaymentDetailBinding((ConstraintLayout) view, clAddVoucher, clOtherMethods, countryField, expiredLayout, llAcceptedPaymentTypes, loadingAnimation, rvActiveVouchers, rvExpiredPaymentMethods, rvPaymentMethods, scrollView, toolbar, tvAddCardLabel, tvAddVoucherLabel);
    }

    private static <T extends View> T required(View view, int id) {
        // Only descendants of view are searched; the root's own id is never matched.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName turns the integer id into its package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
