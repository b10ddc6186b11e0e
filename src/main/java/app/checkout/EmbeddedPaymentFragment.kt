package app.checkout

/** The embedded checkout's payment sheet (shown under the tag "EmbeddedPaymentFragment"), under the name callers import. */
typealias EmbeddedPaymentFragment = CheckoutFragment
