// Stand-in for the Adyen SDK: card brands.
package com.adyen.checkout.card.data;

/**
 * Lists fewer brands than the Adyen SDK; others give null.
 */
public enum CardType {
    AMERICAN_EXPRESS("amex"), BCMC("bcmc"), CARTEBANCAIRE("cartebancaire"), DINERS("diners"), DISCOVER("discover"),
    JCB("jcb"), MAESTRO("maestro"), MASTERCARD("mc"), UNIONPAY("cup"), VISA("visa");

    private final String txVariant;

    CardType(String txVariant) { this.txVariant = txVariant; }

    public String getTxVariant() { return txVariant; }

    public static CardType getByBrandName(String brand) {
        for (CardType t : values()) if (t.txVariant.equals(brand)) return t;
        return null;
    }
}
