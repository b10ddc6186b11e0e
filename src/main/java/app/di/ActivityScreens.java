package app.di;

/**
 * Entry points of the activities with no injected fields whose injector interface is not named
 * by any screen yet; the activity component answers each with an empty body.
 */
public interface ActivityScreens {
    void injectInterestsBuddy();

    void injectWebPayment();

    void injectWalletWebPayment();

    void injectBuddyTestIntro();

    void injectBuddyTestOutro();

    void injectBuddyTest();

    void injectCheckout();

    void injectSingleStoreMap();

    void injectCreditCards();

    void injectPaymentWallet();

    void injectMultipleStoresMap();

    void injectGiftCardDetail();

    void injectGooglePayTopUp();

    void injectMoneySaved();
}
