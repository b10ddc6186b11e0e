package app.manufacturer

import android.widget.ImageView
import android.widget.TextView
import app.databinding.OrderDetailBindingBase

// The manufacturer row (list_item_manufacturer) is bound through OrderDetailBindingBase, whose
// positional names follow the layout's ids in order. These are the row's views under its ids.

/** aboutTv: the tooltip text over the first row. */
val OrderDetailBindingBase.tooltipView: TextView get() = titleView
/** ivStoreCoverImage: the item's cover photo. */
val OrderDetailBindingBase.ivStoreCoverImage: ImageView get() = logoView
/** ivStoreLogo: the store's round logo. */
val OrderDetailBindingBase.ivStoreLogo: ImageView get() = badgeView
