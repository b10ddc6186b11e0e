package voucher

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias BaseVoucherActivity = app.onboarding2.BaseActivity
