package app.checkout

import android.view.View

/*
 * Click listeners of the reservation sheet. The donation toggles pick the amount (1, 2 or 3 meals);
 * the allergens button moves on to the checkout step.
 */

/** Kind 0: the first donation toggle. */
class DonationClickListener(private val kind: Int, private val fragment: CheckoutFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.selectQuantityOption(1)
        }
    }
}

/** Kind 0: the second donation toggle. */
class QuantityClickListener(private val kind: Int, private val fragment: CheckoutFragment2) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.selectQuantityOption(2)
        }
    }
}

/** Kind 0: the allergens step was confirmed. Kind 1: the third donation toggle. */
class CheckoutClickListener(private val fragment: CheckoutFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.animateToStep(1)
            1 -> fragment.selectQuantityOption(3)
        }
    }
}
