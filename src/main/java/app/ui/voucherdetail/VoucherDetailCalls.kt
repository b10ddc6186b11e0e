package app.ui.voucherdetail

// Call forms StoreFilterPopupHandler uses.
/** The title over the popup's store list: the stores the voucher is limited to, or excluded from. */
internal val com.app.tgtg.model.remote.voucher.FilterType.filterString: Int
    get() = if (this == com.app.tgtg.model.remote.voucher.FilterType.BLACKLIST) com.app.tgtg.R.string.voucher_details_filter_blacklist
    else com.app.tgtg.R.string.voucher_details_filter_whitelist

internal val com.app.tgtg.model.remote.voucher.FilteredStore.name: String? get() = storeName

/** The screen's root, the popup's anchor. */
internal val databinding.VoucherDetailBinding.container: android.view.View get() = root
