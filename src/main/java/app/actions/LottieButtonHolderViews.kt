package app.actions

import android.view.View
import android.widget.ImageView
import app.databinding.LottieButtonHolder

/**
 * The two views of the manufacturer purchase-success layout that ActionRunnable kind 14 and
 * a0.t_2 kind 1 animate, reached through the holder PurchaseSuccessActivity keeps
 * (bindingManufacturer, built from purchase_success_manufacturer_view).
 */

/** The whole parcel picture (R.id.fullImage, the holder's leftIcon): it fades in and grows. */
val LottieButtonHolder.imageView: ImageView
    get() = leftIcon

/**
 * The picture's container (R.id.image, the ConstraintLayout holding fullImage and the split
 * picture): it is squashed and released as one. The holder keeps no root, so it is reached as
 * fullImage's parent.
 */
val LottieButtonHolder.containerView: View
    get() = leftIcon.parent as View
