package app.main

import com.app.tgtg.R
import app.databinding.BannerBinding
import com.app.tgtg.customview.AlertBanner

/**
 * The banner's own binding (AlertBanner keeps it private): the banner inflates its layout into
 * itself as its only child, and the binding tags that child with itself (R.id.dataBinding).
 */
val AlertBanner.binding: BannerBinding
    get() = getChildAt(0).getTag(R.id.dataBinding) as BannerBinding

/** The voucher line: shown only while the banner announces an active voucher. */
val BannerBinding.bannerOne: android.widget.TextView
    get() = voucherTitle

/** The voucher line again, as the main activity checks it before showing a tooltip. */
val BannerBinding.bannerContent: android.widget.TextView
    get() = voucherTitle

/** The order banner's main text (store and order state). */
val BannerBinding.bannerTwoText: android.widget.TextView
    get() = bannerTitle

/** The order banner's second line (pickup time or "tap here"). */
val BannerBinding.bannerTime: android.widget.TextView
    get() = bannerSubtext
