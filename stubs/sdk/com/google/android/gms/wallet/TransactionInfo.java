// Stand-in for Google Pay (wallet): the transaction the sheet would show (kept, never charged).
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private String totalPrice;
    private int totalPriceStatus;
    private String currencyCode;

    private TransactionInfo() { }

    public static Builder newBuilder() { return new Builder(); }

    public String getTotalPrice() { return totalPrice; }
    public int getTotalPriceStatus() { return totalPriceStatus; }
    public String getCurrencyCode() { return currencyCode; }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPrice(String price) { info.totalPrice = price; return this; }
        public Builder setTotalPriceStatus(int status) { info.totalPriceStatus = status; return this; }
        public Builder setCurrencyCode(String code) { info.currencyCode = code; return this; }

        public TransactionInfo build() {
            if (info.currencyCode == null) throw new IllegalStateException("currencyCode is required");
            if (info.totalPriceStatus == WalletConstants.TOTAL_PRICE_STATUS_FINAL && info.totalPrice == null)
                throw new IllegalStateException("totalPrice is required for a final price");
            return info;
        }
    }
}
