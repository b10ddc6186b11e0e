// Stand-in for the Braintree SDK: a Google Pay request.
package com.braintreepayments.api;

import com.google.android.gms.wallet.TransactionInfo;

public class GooglePayRequest {
    private TransactionInfo transactionInfo;

    public void setTransactionInfo(TransactionInfo info) { transactionInfo = info; }
    public TransactionInfo getTransactionInfo() { return transactionInfo; }
}
