/*
 * A tappable tag that shows one OrderRatingReason as the text of a styled radio button.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.ReasonChooserBinding
import app.model.OrderRatingReason
import com.app.tgtg.R

class BadOrderRatingTag(context: Context) : LinearLayout(context) {
    /**
     * Reading this before any reason was assigned throws, because the getter unwraps reasonValue
     * with !!. The setter also updates the shown label.
     */
    var reason: OrderRatingReason
            get() = this.reasonValue!!
            set(value) {
                this.reasonValue = value
                binding.reasonText.text = context.getString(value.labelResId)
            }

    var reasonValue: OrderRatingReason? = null
    val binding: ReasonChooserBinding = ReasonChooserBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        with(binding) {
            // This hides the radio circle and uses the toggle background instead. The radio
            // ignores clicks and the tag itself takes them, so the checked state changes only
            // through setChecked.
            reasonRadio.buttonDrawable = null
            reasonRadio.background = context.getDrawable(R.drawable.order_rating_tag_toggle)
            reasonRadio.isClickable = false
            isClickable = true
        }
    }

    fun setChecked(checked: Boolean) {
        binding.reasonRadio.isChecked = checked
    }
}
