package app.alrivel

import android.widget.Button
import android.widget.TextView
import app.databinding.AlriVelPhoneViewBinding
import com.app.tgtg.R

/** Error under the phone number field (id tvPNoError). */
val AlriVelPhoneViewBinding.extraView: TextView get() = root.findViewById(R.id.tvPNoError)

/** Error under the country code field (id tvCCError). */
val AlriVelPhoneViewBinding.dividerView: TextView get() = root.findViewById(R.id.tvCCError)

/** The step's Next button, disabled while a field is in error. */
val AlriVelPhoneViewBinding.titleView: Button get() = btnNext
