package com.app.tgtg.activities.alrivel

import android.widget.TextView
import app.databinding.AlriVelPhoneViewBinding
import com.app.tgtg.R

/** Error under the country code field. */
val AlriVelPhoneViewBinding.tvCCError: TextView get() = root.findViewById(R.id.tvCCError)

/** Error under the phone number field. */
val AlriVelPhoneViewBinding.tvPNoError: TextView get() = root.findViewById(R.id.tvPNoError)
