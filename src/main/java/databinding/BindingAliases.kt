package databinding

/*
 * Bindings that stand under two package names: the Java callers import them from app.databinding,
 * these Kotlin callers from databinding. One class each, in app.databinding.
 */
typealias PurchaseSuccessBinding = app.databinding.PurchaseSuccessBinding
typealias TermsBottomSheetBinding = app.databinding.TermsBottomSheetBinding
typealias ManufacturerItemDetailsBinding = app.databinding.ManufacturerItemDetailsBinding
