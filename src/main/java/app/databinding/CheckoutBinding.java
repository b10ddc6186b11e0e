/*
 * Holds typed references to the views of the checkout layout. The binding is built either by
 * inflating R.layout.checkout through the static inflate methods or by passing an existing tree to
 * bind. bind looks up 34 required ids below the root in a fixed order and throws on the first one
 * it cannot find; only when all are present does it call the private constructor. The constructor
 * then finds two more views, googlePayContainer and preferredBuyButton, itself with findViewById,
 * outside bind's missing-id check. The root FrameLayout is stored both as rootView, which getRoot
 * returns, and as the public rootLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import androidx.lifecycle.GooglePayContainerBinding;
import com.app.tgtg.customview.PreferredBuyButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * View binding for layout/checkout: the reservation sheet with its three steps (allergens, checkout,
 * payment options) inside contentFrame.
 */
public final class CheckoutBinding implements ViewBinding {

    /**
     * Same object as rootLayout, because bind passes the root for both parameters.
     */
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout oldLayout;
    public final LinearLayout llAllergens;
    public final LinearLayout llAllergensList;
    public final Button btnAllergensPositive;
    public final LinearLayout llCheckout;
    public final TextView tvItemName;
    public final TextView tvStoreName;
    public final LinearLayout pickup;
    public final TextView tvPickupTime;
    public final LinearLayout quantityAndPrice;
    public final LinearLayout quantitySelector;
    public final TextView tvSelectQuantity;
    /**
     * The quantity controls are ImageViews, not buttons. This class sets no listener on any view,
     * so click handling is left to whoever holds the binding.
     */
    public final ImageView ivDecreaseQuantity;
    public final TextView tvSelectedQuantity;
    public final ImageView ivIncreaseQuantity;
    public final TextView tvMaxQuantity;
    public final LinearLayout donationQuantitySelector;
    /**
     * These are three separate ToggleButtons, each with its own checked state. Nothing in this
     * class links those states.
     */
    public final ToggleButton donationOne;
    public final ToggleButton donationTwo;
    public final ToggleButton donationThree;
    public final ProgressBar priceLoader;
    /**
     * The rows of this list come from an adapter that the holder of the binding sets; this class
     * sets none.
     */
    public final ListView priceParts;
    public final LinearLayout llFeeWarning;
    public final LinearLayout ll3dsWarning;
    public final LinearLayout paymentIcons;
    public final LinearLayout llPaymentMethods;
    public final TextView tvTerms;
    public final Button btnBuy;
    /**
     * Both Google Pay fields are typed FrameLayout. The views with these ids must therefore be
     * FrameLayouts or subclasses, or bind throws ClassCastException at the lookup.
     */
    public final FrameLayout googlePayView;
    public final FrameLayout btnGooglePayBlack;
    public final Button btnPaymentOther;
    public final LinearLayout llPaymentOptions;
    public final RecyclerView optionList;
    /** The Google Pay button row, shown instead of googlePayView once Google Pay is available. */
    public final GooglePayContainerBinding googlePayContainer;
    /** The buy button styled for the user's preferred (non-card) payment method. */
    public final PreferredBuyButton preferredBuyButton;

    /**
     * Takes 36 views: the root twice, then the 34 that bind found, in bind's lookup order.
     * googlePayContainer and preferredBuyButton are not parameters; they are found below.
     */
    private CheckoutBinding(FrameLayout rootView, FrameLayout rootLayout, FrameLayout contentFrame, LinearLayout oldLayout, LinearLayout llAllergens, LinearLayout llAllergensList, Button btnAllergensPositive, LinearLayout llCheckout, TextView tvItemName, TextView tvStoreName, LinearLayout pickup, TextView tvPickupTime, LinearLayout quantityAndPrice, LinearLayout quantitySelector, TextView tvSelectQuantity, ImageView ivDecreaseQuantity, TextView tvSelectedQuantity, ImageView ivIncreaseQuantity, TextView tvMaxQuantity, LinearLayout donationQuantitySelector, ToggleButton donationOne, ToggleButton donationTwo, ToggleButton donationThree, ProgressBar priceLoader, ListView priceParts, LinearLayout llFeeWarning, LinearLayout ll3dsWarning, LinearLayout paymentIcons, LinearLayout llPaymentMethods, TextView tvTerms, Button btnBuy, FrameLayout googlePayView, FrameLayout btnGooglePayBlack, Button btnPaymentOther, LinearLayout llPaymentOptions, RecyclerView optionList) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.oldLayout = oldLayout;
        this.llAllergens = llAllergens;
        this.llAllergensList = llAllergensList;
        this.btnAllergensPositive = btnAllergensPositive;
        this.llCheckout = llCheckout;
        this.tvItemName = tvItemName;
        this.tvStoreName = tvStoreName;
        this.pickup = pickup;
        this.tvPickupTime = tvPickupTime;
        this.quantityAndPrice = quantityAndPrice;
        this.quantitySelector = quantitySelector;
        this.tvSelectQuantity = tvSelectQuantity;
        this.ivDecreaseQuantity = ivDecreaseQuantity;
        this.tvSelectedQuantity = tvSelectedQuantity;
        this.ivIncreaseQuantity = ivIncreaseQuantity;
        this.tvMaxQuantity = tvMaxQuantity;
        this.donationQuantitySelector = donationQuantitySelector;
        this.donationOne = donationOne;
        this.donationTwo = donationTwo;
        this.donationThree = donationThree;
        this.priceLoader = priceLoader;
        this.priceParts = priceParts;
        this.llFeeWarning = llFeeWarning;
        this.ll3dsWarning = ll3dsWarning;
        this.paymentIcons = paymentIcons;
        this.llPaymentMethods = llPaymentMethods;
        this.tvTerms = tvTerms;
        this.btnBuy = btnBuy;
        this.googlePayView = googlePayView;
        this.btnGooglePayBlack = btnGooglePayBlack;
        this.btnPaymentOther = btnPaymentOther;
        this.llPaymentOptions = llPaymentOptions;
        this.optionList = optionList;
        // Looked up here; both are in layout/checkout.xml.
        this.googlePayContainer = new GooglePayContainerBinding((RelativeLayout) rootView.findViewById(R.id.googlePayContainer));
        // No check follows, so this field is null when the layout has no view with this id. A view
        // of another type throws ClassCastException here.
        this.preferredBuyButton = rootView.findViewById(R.id.preferredBuyButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view itself, so the caller gets the same
        // root either way. With attachToParent true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id missing from the view tree.
     */
    public static CheckoutBinding bind(View rootView) {
        int id = R.id.contentFrame;
        String missingId;
        // Each failed lookup breaks out of this labeled block with id holding the id just tried.
        // The statements after the block turn that id into the exception message.
        missing: {
            id = R.id.contentFrame;
            // findChildViewById searches below the root, not the root itself, and returns null
            // when no descendant has the id. Its generic result is cast at this assignment, so a
            // view of the wrong class throws ClassCastException here instead of yielding null.
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missing;
            }
            // The lookups run in this fixed sequence. When several ids are absent, the error names
            // the earliest in this sequence, not the earliest in the layout file.
            id = R.id.oldLayout;
            LinearLayout oldLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldLayout == null) {
                break missing;
            }
            id = R.id.llAllergens;
            LinearLayout llAllergens = ViewBindings.findChildViewById(rootView, id);
            if (llAllergens == null) {
                break missing;
            }
            id = R.id.llAllergensList;
            LinearLayout llAllergensList = ViewBindings.findChildViewById(rootView, id);
            if (llAllergensList == null) {
                break missing;
            }
            id = R.id.btnAllergensPositive;
            Button btnAllergensPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnAllergensPositive == null) {
                break missing;
            }
            id = R.id.llCheckout;
            LinearLayout llCheckout = ViewBindings.findChildViewById(rootView, id);
            if (llCheckout == null) {
                break missing;
            }
            id = R.id.tvItemName;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missing;
            }
            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missing;
            }
            id = R.id.pickup;
            LinearLayout pickup = ViewBindings.findChildViewById(rootView, id);
            if (pickup == null) {
                break missing;
            }
            id = R.id.tvPickupTime;
            TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupTime == null) {
                break missing;
            }
            id = R.id.quantityAndPrice;
            LinearLayout quantityAndPrice = ViewBindings.findChildViewById(rootView, id);
            if (quantityAndPrice == null) {
                break missing;
            }
            id = R.id.quantitySelector;
            LinearLayout quantitySelector = ViewBindings.findChildViewById(rootView, id);
            if (quantitySelector == null) {
                break missing;
            }
            id = R.id.tvSelectQuantity;
            TextView tvSelectQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectQuantity == null) {
                break missing;
            }
            id = R.id.ivDecreaseQuantity;
            ImageView ivDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (ivDecreaseQuantity == null) {
                break missing;
            }
            id = R.id.tvSelectedQuantity;
            TextView tvSelectedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedQuantity == null) {
                break missing;
            }
            id = R.id.ivIncreaseQuantity;
            ImageView ivIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (ivIncreaseQuantity == null) {
                break missing;
            }
            id = R.id.tvMaxQuantity;
            TextView tvMaxQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxQuantity == null) {
                break missing;
            }
            // The donation selector and its three toggles are required as well. The layout must
            // therefore hold them even when the quantity selector above is the one in use.
            id = R.id.donationQuantitySelector;
            LinearLayout donationQuantitySelector = ViewBindings.findChildViewById(rootView, id);
            if (donationQuantitySelector == null) {
                break missing;
            }
            id = R.id.donationOne;
            ToggleButton donationOne = ViewBindings.findChildViewById(rootView, id);
            if (donationOne == null) {
                break missing;
            }
            id = R.id.donationTwo;
            ToggleButton donationTwo = ViewBindings.findChildViewById(rootView, id);
            if (donationTwo == null) {
                break missing;
            }
            id = R.id.donationThree;
            ToggleButton donationThree = ViewBindings.findChildViewById(rootView, id);
            if (donationThree == null) {
                break missing;
            }
            id = R.id.priceLoader;
            ProgressBar priceLoader = ViewBindings.findChildViewById(rootView, id);
            if (priceLoader == null) {
                break missing;
            }
            id = R.id.priceParts;
            ListView priceParts = ViewBindings.findChildViewById(rootView, id);
            if (priceParts == null) {
                break missing;
            }
            id = R.id.llFeeWarning;
            LinearLayout llFeeWarning = ViewBindings.findChildViewById(rootView, id);
            if (llFeeWarning == null) {
                break missing;
            }
            id = R.id.ll3dsWarning;
            LinearLayout ll3dsWarning = ViewBindings.findChildViewById(rootView, id);
            if (ll3dsWarning == null) {
                break missing;
            }
            id = R.id.paymentIcons;
            LinearLayout paymentIcons = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcons == null) {
                break missing;
            }
            id = R.id.llPaymentMethods;
            LinearLayout llPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentMethods == null) {
                break missing;
            }
            id = R.id.tvTerms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missing;
            }
            id = R.id.btnBuy;
            Button btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missing;
            }
            id = R.id.googlePayView;
            FrameLayout googlePayView = ViewBindings.findChildViewById(rootView, id);
            if (googlePayView == null) {
                break missing;
            }
            id = R.id.btnGooglePayBlack;
            FrameLayout btnGooglePayBlack = ViewBindings.findChildViewById(rootView, id);
            if (btnGooglePayBlack == null) {
                break missing;
            }
            id = R.id.btnPaymentOther;
            Button btnPaymentOther = ViewBindings.findChildViewById(rootView, id);
            if (btnPaymentOther == null) {
                break missing;
            }
            id = R.id.llPaymentOptions;
            LinearLayout llPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentOptions == null) {
                break missing;
            }
            // This is the last required id, so reaching the return below means all 34 lookups
            // succeeded.
            id = R.id.optionList;
            RecyclerView optionList = ViewBindings.findChildViewById(rootView, id);
            if (optionList == null) {
                break missing;
            }
            // Both casts need the inflated root to be a FrameLayout; the root fills both the
            // rootView and rootLayout parameters.
            return new CheckoutBinding((FrameLayout) rootView, (FrameLayout) rootView, contentFrame, oldLayout, llAllergens, llAllergensList, btnAllergensPositive, llCheckout, tvItemName, tvStoreName, pickup, tvPickupTime, quantityAndPrice, quantitySelector, tvSelectQuantity, ivDecreaseQuantity, tvSelectedQuantity, ivIncreaseQuantity, tvMaxQuantity, donationQuantitySelector, donationOne, donationTwo, donationThree, priceLoader, priceParts, llFeeWarning, ll3dsWarning, paymentIcons, llPaymentMethods, tvTerms, btnBuy, googlePayView, btnGooglePayBlack, btnPaymentOther, llPaymentOptions, optionList);
        }
        // Example: if contentFrame is found but oldLayout is not, the block exits with id equal to
        // R.id.oldLayout. getResourceName then gives the package:type/name form, so the message
        // ends in :id/oldLayout.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
