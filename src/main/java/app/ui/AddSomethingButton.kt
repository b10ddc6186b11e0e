/*
 * Builds a button-like layout from a ButtonOptions holder. The caller fills textRes, iconRes and
 * tintRes, then passes the holder to the constructor. The constructor inflates the single-text
 * layout and applies each option only when its value is above 0. The icon becomes the label's
 * start drawable, and the tint is then applied to every compound drawable the label holds.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.colors.ColorResolver
import app.databinding.SingleTextBindingBase
import app.drawables.DrawableResolver

class AddSomethingButton(
    options: ButtonOptions
) : ConstraintLayout(options.context) {

    init {
        val inflater = LayoutInflater.from(context)
        val binding =
            SingleTextBindingBase.inflate(inflater, this, true)
        if (options.textRes > 0) {
            binding.tvAddSomethingLabel.setText(options.textRes)
        }
        if (options.iconRes > 0) {
            binding.tvAddSomethingLabel.setCompoundDrawablesWithIntrinsicBounds(
                DrawableResolver
                    .resolve(this.context, options.iconRes), null, null, null
            )
        }
        // This step runs after the icon step so the new start drawable is tinted as well. SRC_IN
        // keeps each drawable's shape but fills it with the resolved color.
        if (options.tintRes > 0) {
            for (drawable in binding.tvAddSomethingLabel.compoundDrawables) {
                if (drawable != null) {
                    drawable.colorFilter = PorterDuffColorFilter(
                        ColorResolver.resolve(
                            binding.tvAddSomethingLabel.context,
                            options.tintRes
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    /**
     * The options are read only once, inside the button's init, so changing them after
     * construction has no effect.
     */
    class ButtonOptions(val context: Context) {
        var textRes: Int = 0
        var iconRes: Int = 0
        var tintRes: Int = 0
    }
}
