// Stand-in for Braintree's card form: plain text fields for number, expiry (MM/YY) and CVV, with simple checks.
package com.braintreepayments.cardform.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.braintreepayments.cardform.OnCardFormValidListener;

public class CardForm extends LinearLayout {
    private final EditText number, expiry, cvv;
    private boolean cardRequired, expirationRequired, cvvRequired;
    private OnCardFormValidListener validListener;
    private boolean lastValid;

    public CardForm(Context context) { this(context, null); }

    public CardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        number = field(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiry = field(context, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvv = field(context, "CVV", InputType.TYPE_CLASS_NUMBER);
    }

    private EditText field(Context context, String hint, int type) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setInputType(type);
        e.setVisibility(GONE);
        e.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }
            public void onTextChanged(CharSequence s, int a, int b, int c) { }
            public void afterTextChanged(Editable s) { notifyValid(); }
        });
        addView(e);
        return e;
    }

    public CardForm cardRequired(boolean required) { cardRequired = required; return this; }
    public CardForm expirationRequired(boolean required) { expirationRequired = required; return this; }
    public CardForm cvvRequired(boolean required) { cvvRequired = required; return this; }
    /**
     * Ignored, as is the next one: no postal code or mobile fields exist here, unlike Braintree's
     * CardForm.
     */
    public CardForm postalCodeRequired(boolean required) { return this; }
    public CardForm mobileNumberRequired(boolean required) { return this; }

    public void setup(Activity activity) {
        number.setVisibility(cardRequired ? VISIBLE : GONE);
        expiry.setVisibility(expirationRequired ? VISIBLE : GONE);
        cvv.setVisibility(cvvRequired ? VISIBLE : GONE);
    }

    public void setCardNumberIcon(int res) { number.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0); }

    public void setOnCardFormValidListener(OnCardFormValidListener listener) { validListener = listener; }

    public String getCardNumber() { return number.getText().toString().replace(" ", ""); }

    public String getExpirationMonth() {
        String[] p = expiry.getText().toString().split("/", 2);
        return p[0].trim();
    }

    public String getExpirationYear() {
        String[] p = expiry.getText().toString().split("/", 2);
        return p.length > 1 ? p[1].trim() : "";
    }

    public String getCvv() { return cvv.getText().toString(); }

    public boolean isValid() {
        boolean ok = true;
        // Only Luhn and a 12-19 digit length are checked, not per-brand rules.
        if (cardRequired) ok = luhn(getCardNumber());
        // Checks format only, so a past expiry date passes, unlike Braintree's CardForm, which
        // rejects expired dates.
        if (expirationRequired) ok &= getExpirationMonth().matches("0[1-9]|1[0-2]") && getExpirationYear().matches("\\d{2}|\\d{4}");
        // Any 3 or 4 digits pass regardless of card brand, unlike Braintree's brand-specific CVV
        // length.
        if (cvvRequired) ok &= getCvv().matches("\\d{3,4}");
        return ok;
    }

    private void notifyValid() {
        boolean v = isValid();
        if (v != lastValid && validListener != null) validListener.onCardFormValid(v);
        lastValid = v;
    }

    private static boolean luhn(String n) {
        if (!n.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
