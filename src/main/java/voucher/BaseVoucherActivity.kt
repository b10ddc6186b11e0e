package voucher

/** The Hilt-injected activity base (over BaseInsetsActivity), under the name this caller extends. */
typealias BaseVoucherActivity = base.ScreenActivity
