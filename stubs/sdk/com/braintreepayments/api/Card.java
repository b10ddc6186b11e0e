// Stand-in for the Braintree SDK: card details to tokenise (empty values are kept as null).
package com.braintreepayments.api;

/**
 * The SDK's card also takes a cardholder name and billing address fields, but this stub keeps only
 * four values.
 */
public class Card {
    private String number, expirationMonth, expirationYear, cvv;

    private static String orNull(String s) { return s == null || s.isEmpty() ? null : s; }

    public void setNumber(String number) { this.number = orNull(number); }

    public void setCvv(String cvv) { this.cvv = orNull(cvv); }

    /** "MM/YY" or "MM/YYYY". */
    public void setExpirationDate(String date) {
        if (date == null || date.isEmpty()) { expirationMonth = expirationYear = null; return; }
        String[] parts = date.split("/", 2);
        expirationMonth = orNull(parts[0]);
        expirationYear = parts.length > 1 ? orNull(parts[1]) : null;
    }

    public String getNumber() { return number; }
    public String getCvv() { return cvv; }
    public String getExpirationMonth() { return expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
}
