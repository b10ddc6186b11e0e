/*
 * Holds typed references to the views of the card_form layout that the payment step uses, so
 * callers reach them as fields instead of repeated lookups. The static inflate methods build the
 * tree from R.layout.card_form and hand it to bind. bind looks up each required id below the root
 * in a fixed order, then either returns a new binding or throws naming the first id it could not
 * find. Every field is final and set once in the private constructor, which bind is the only
 * caller of.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.braintreepayments.cardform.view.CardForm;
import com.adyen.checkout.bcmc.BcmcView;
import com.adyen.checkout.ideal.IdealSpinnerView;
import com.adyen.checkout.mbway.MbWayView;
import com.adyen.checkout.blik.BlikView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * View binding for layout/card_form: the payment step of the checkout (chosen method, card entry,
 * save-card choice and the pay button). The root is checkoutContainer.
 */
public final class CardFormBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as checkoutContainer, because bind passes the
     * root for both.
     */
    private final LinearLayout rootView;
    public final LinearLayout checkoutContainer;
    public final LinearLayout paymentMethodLayout;
    public final Button btnChangeMethod;
    public final FrameLayout cardContainer;
    public final CardForm braintreeCardForm;
    /**
     * bind requires all four of these views, so the layout must contain every one of them for
     * binding to succeed.
     */
    public final BcmcView bcmcView;
    public final IdealSpinnerView idealView;
    public final MbWayView mbwayView;
    public final BlikView blikView;
    public final TextInputLayout textInputLayoutPostalCode;
    public final EditText zipcodeField;
    public final LinearLayout saveCardLayout;
    public final CheckBox saveCheckbox;
    public final Button btnPay;

    /**
     * The parameter order differs from the field order: braintreeCardForm comes after blikView
     * here, matching the argument order in bind.
     */
    private CardFormBinding(LinearLayout rootView, LinearLayout checkoutContainer, LinearLayout paymentMethodLayout, Button btnChangeMethod, FrameLayout cardContainer, BcmcView bcmcView, IdealSpinnerView idealView, MbWayView mbwayView, BlikView blikView, CardForm braintreeCardForm, TextInputLayout textInputLayoutPostalCode, EditText zipcodeField, LinearLayout saveCardLayout, CheckBox saveCheckbox, Button btnPay) {
        this.rootView = rootView;
        this.checkoutContainer = checkoutContainer;
        this.paymentMethodLayout = paymentMethodLayout;
        this.btnChangeMethod = btnChangeMethod;
        this.cardContainer = cardContainer;
        this.braintreeCardForm = braintreeCardForm;
        this.bcmcView = bcmcView;
        this.idealView = idealView;
        this.mbwayView = mbwayView;
        this.blikView = blikView;
        this.textInputLayoutPostalCode = textInputLayoutPostalCode;
        this.zipcodeField = zipcodeField;
        this.saveCardLayout = saveCardLayout;
        this.saveCheckbox = saveCheckbox;
        this.btnPay = btnPay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build
     * LayoutParams from.
     */
    public static CardFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself, so the same root is
        // returned either way. With attachToParent true, parent must not be null, or addView
        // throws.
        View root = inflater.inflate(R.layout.card_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id missing from the view tree.
     */
    public static CardFormBinding bind(View rootView) {
        int id = R.id.paymentMethodLayout;
        String missingId;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, and the lines after the block turn it into the message. Example: if
        // paymentMethodLayout and btnChangeMethod are found but cardContainer is not, id is
        // R.id.cardContainer when the block exits.
        missing: {
            id = R.id.paymentMethodLayout;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast at this assignment, so a view with this id but another class throws
            // ClassCastException instead of yielding null.
            LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLayout == null) {
                break missing;
            }
            id = R.id.btnChangeMethod;
            Button btnChangeMethod = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeMethod == null) {
                break missing;
            }
            id = R.id.cardContainer;
            FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missing;
            }
            id = R.id.bcmcView;
            BcmcView bcmcView = ViewBindings.findChildViewById(rootView, id);
            if (bcmcView == null) {
                break missing;
            }
            id = R.id.idealView;
            IdealSpinnerView idealView = ViewBindings.findChildViewById(rootView, id);
            if (idealView == null) {
                break missing;
            }
            id = R.id.mbwayView;
            MbWayView mbwayView = ViewBindings.findChildViewById(rootView, id);
            if (mbwayView == null) {
                break missing;
            }
            id = R.id.blikView;
            BlikView blikView = ViewBindings.findChildViewById(rootView, id);
            if (blikView == null) {
                break missing;
            }
            id = R.id.braintreeCardForm;
            CardForm braintreeCardForm = ViewBindings.findChildViewById(rootView, id);
            if (braintreeCardForm == null) {
                break missing;
            }
            id = R.id.textInputLayoutPostalCode;
            TextInputLayout textInputLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPostalCode == null) {
                break missing;
            }
            id = R.id.zipcodeField;
            EditText zipcodeField = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeField == null) {
                break missing;
            }
            id = R.id.saveCardLayout;
            LinearLayout saveCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveCardLayout == null) {
                break missing;
            }
            id = R.id.saveCheckbox;
            CheckBox saveCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (saveCheckbox == null) {
                break missing;
            }
            id = R.id.btnPay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missing;
            }
            // Both casts need the inflated root to be a LinearLayout.
            return new CardFormBinding((LinearLayout) rootView, (LinearLayout) rootView, paymentMethodLayout, btnChangeMethod, cardContainer, bcmcView, idealView, mbwayView, blikView, braintreeCardForm, textInputLayoutPostalCode, zipcodeField, saveCardLayout, saveCheckbox, btnPay);
        }
        // getResourceName gives the full package:type/name form, so in the example above the
        // message ends in :id/cardContainer.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
