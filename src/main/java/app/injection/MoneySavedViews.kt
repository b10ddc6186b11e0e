package app.injection

import android.widget.ImageView
import android.widget.TextView
import app.databinding.ItemCardBinding
import app.ui.LoadingPopupWindow
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity

// The money-saved screen's helpers name the month card's views by role; the card binding
// (layout money_saved_list_item) names them by position. Ids in the comments.

/** tvMonth: the card's month. */
internal val ItemCardBinding.priceView: TextView get() = thirdTextView

/** tvMagicBagsSavedValue: bags saved that month. */
internal val ItemCardBinding.titleView: TextView get() = firstTextView

/** tvOriginalValueAmount: what the bags were worth. */
internal val ItemCardBinding.dateView: TextView get() = fourthTextView

/** tvPaidValueAmount: what was paid. */
internal val ItemCardBinding.infoView: TextView get() = fifthTextView

/** tvMoneySavedAmount: the saving. */
internal val ItemCardBinding.subtitleView: TextView get() = secondTextView

/** ivMagicBags */
internal val ItemCardBinding.iconView: ImageView get() = thirdImageView

/** ivOriginalValue */
internal val ItemCardBinding.badgeView: ImageView get() = fourthImageView

/** ivPaidValue */
internal val ItemCardBinding.bannerView: ImageView get() = fifthImageView

/** ivArrowNext: to the next month; hidden on the last card. */
internal val ItemCardBinding.imageView: ImageView get() = secondImageView

/** ivArrowBack: to the previous month; hidden on the first card. */
internal val ItemCardBinding.logoView: ImageView get() = firstImageView

/** The screen's loading popup. */
internal val MoneySavedActivity.loadingPopup: LoadingPopupWindow get() = tracker
