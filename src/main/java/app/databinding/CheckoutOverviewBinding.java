/*
 * Holds typed references to the views of the checkout order overview layout. The public
 * constructor is the only way to build one: it takes every view already found by the caller and
 * stores each as given, without null checks. Only paymentIconsContainer is looked up by the
 * constructor itself, by id below the supplied root. getRoot returns the supplied root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.v_2;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/**
 * View binding for layout/checkout_order_overview.xml.
 */
public final class CheckoutOverviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView adressEditBtn;
    public final Button btnBuy;
    public final v_2 btnGooglePayBlack;
    public final Button btnPaymentOther;
    public final TextView city;
    public final TextView deliveryDetails;
    public final TextView descriptionInfo;
    public final TextView emailInfo;
    public final ImageButton ibBack;
    public final TextView infoEditBtn;
    public final LinearLayout llPaymentMethods;
    public final TextView nameTv;
    public final TextView parcelTitle;
    public final ImageView phoneIcon;
    public final TextView phoneInfo;
    public final TextView priceLabel;
    public final TextView quantityInfo;
    public final TextView streetName;
    public final TextView streetNameTwo;
    public final TextView timeField;
    /** The row the payment method icons are put in (id paymentIconList). */
    public final ConstraintLayout paymentIconsContainer;

    /**
     * The caller must pass views taken from the same tree as root. Each one is stored as passed,
     * so a null argument leaves its field null.
     */
    public CheckoutOverviewBinding(ConstraintLayout root, TextView adressEditBtn, Button btnBuy, v_2 btnGooglePayBlack, Button btnPaymentOther, TextView city, TextView deliveryDetails, TextView descriptionInfo, TextView emailInfo, ImageButton ibBack, TextView infoEditBtn, LinearLayout llPaymentMethods, TextView nameTv, TextView parcelTitle, ImageView phoneIcon, TextView phoneInfo, TextView priceLabel, TextView quantityInfo, TextView streetName, TextView streetNameTwo, TextView timeField) {
        this.rootView = root;
        this.adressEditBtn = adressEditBtn;
        this.btnBuy = btnBuy;
        this.btnGooglePayBlack = btnGooglePayBlack;
        this.btnPaymentOther = btnPaymentOther;
        this.city = city;
        this.deliveryDetails = deliveryDetails;
        this.descriptionInfo = descriptionInfo;
        this.emailInfo = emailInfo;
        this.ibBack = ibBack;
        this.infoEditBtn = infoEditBtn;
        this.llPaymentMethods = llPaymentMethods;
        this.nameTv = nameTv;
        this.parcelTitle = parcelTitle;
        this.phoneIcon = phoneIcon;
        this.phoneInfo = phoneInfo;
        this.priceLabel = priceLabel;
        this.quantityInfo = quantityInfo;
        this.streetName = streetName;
        this.streetNameTwo = streetNameTwo;
        this.timeField = timeField;
        // findViewById starts at the root and returns null when no view has id paymentIconList.
        // The cast to ConstraintLayout throws ClassCastException if that view has another type.
        this.paymentIconsContainer = root.findViewById(R.id.paymentIconList);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
