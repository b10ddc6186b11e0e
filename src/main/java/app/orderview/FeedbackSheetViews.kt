package app.orderview

import android.view.View
import app.databinding.FeedbackBottomSheetBinding

/** The feedback sheet's container whose height the sheet animates: its bottom sheet frame. */
internal val FeedbackBottomSheetBinding.layoutContainer: View
    get() = bottomSheet
