package androidx.activity

import android.view.View
import app.databinding.PurchaseSuccessBinding
import com.app.tgtg.R

/**
 * The container k_2 kind 10 reveals 1.5 s into the purchase success animation. The rebuilt layout
 * has no view of that name; of its views, only the picture container (R.id.image) is not faded in
 * one by one by the animation itself, so it is taken to be this one. Low confidence.
 */
internal val PurchaseSuccessBinding.contentContainer: View
    get() = rootView.findViewById(R.id.image)
