package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.databinding.ToolbarBinding2
import app.insets.BaseInsetsActivity
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import databinding.VoucherDetailBinding

/** "Use voucher" button (shown only when the opener asks for it). */
val VoucherDetailBinding.btnUseVoucher: Button get() = root.findViewById(R.id.btnUseVoucher)

/** Link that opens the list of stores the voucher is limited to. */
val VoucherDetailBinding.tvViewAdditionalDetails: TextView get() = root.findViewById(R.id.tvViewAdditionalDetails)

/** Link to the voucher's terms. */
val VoucherDetailBinding.tvTermsLink: TextView get() = root.findViewById(R.id.tvTermsLink)

/** The toolbar's back button (id ivToolbarBack). */
val ToolbarBinding2.ivToolbarBack: ImageButton get() = backButton

/**
 * The voucher's image. The voucher details the server sends carry no image field, so there is none
 * to load and the image view keeps its layout content.
 */
val VoucherDetails.logo: String? get() = null

/** Background of the status banner: green while usable, the brand tint while pending, grey otherwise. */
val VoucherState.bannerColor: Int
    get() = when (this) {
        VoucherState.ACTIVE -> R.color.green_30
        VoucherState.PENDING -> R.color.primary_30
        VoucherState.INACTIVE -> R.color.neutral_40
    }

/** Text of the status banner; the PENDING one takes the formatted start date. */
val VoucherState.stateString: Int
    get() = when (this) {
        VoucherState.ACTIVE -> R.string.voucher_state_active
        VoucherState.PENDING -> R.string.voucher_state_pending
        VoucherState.INACTIVE -> R.string.voucher_state_inactive
    }

/** Closes the screen; with [mutableBlnShouldFinishAll] the main screen opens when this was the task's last screen. */
fun finishActivity(activity: BaseInsetsActivity, mutableBlnShouldFinishAll: Boolean) {
    app.util.finishActivity(activity, keyboard = false, mainActivity = mutableBlnShouldFinishAll)
}
