/*
 * Full-screen dialog fragment that shows a payment method, with name and icon taken from its
 * arguments, and reports the user's button choice to its parent fragment through ApeListener.
 * onCreateView inflates the layout and builds the view binding by hand, failing at once if a view
 * is absent. onViewCreated then reads the arguments "paymentMethodName", "paymentMethodIcon" and
 * "enableVouchers", fills the title and icon and wires both buttons. With vouchers disabled the
 * negative button is hidden and the ok button reports a cancel instead of an ok.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.util.loadSvgImage
import app.databinding.FakeDoorWithVoucherPopupBinding
import app.util.setOnSafeClickListener as setOnClickHandler
import logging.Logger2
import com.app.tgtg.R

class FakePaymentMethodPopup : DialogFragment() {
    /** A view binding reference for this fragment  */
    lateinit var binding: FakeDoorWithVoucherPopupBinding

    private val savedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // later.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the returned view is attached by the fragment itself.
        val fragmentView = inflater.inflate(R.layout.fake_door_with_voucher_popup, container,
            false)

        // a required view that is absent from the layout is reported by its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(fragmentView.resources.getResourceName(id)))

        // Each lookup throws a NullPointerException that names the missing resource, so a broken
        // layout fails here rather than at first use.
        val description = fragmentView.findViewById<TextView>(R.id.description)
            ?: throw missingView(R.id.description)
        val discount = fragmentView.findViewById<Guideline>(R.id.guide50)
            ?: throw missingView(R.id.guide50)
        val negativeBtn = fragmentView.findViewById<Button>(R.id.negativeBtn)
            ?: throw missingView(R.id.negativeBtn)
        val okBtn = fragmentView.findViewById<Button>(R.id.okBtn)
            ?: throw missingView(R.id.okBtn)
        val paymentIcon = fragmentView.findViewById<ImageView>(R.id.paymentIcon)
            ?: throw missingView(R.id.paymentIcon)
        val title = fragmentView.findViewById<TextView>(R.id.title)
            ?: throw missingView(R.id.title)
        val voucherInfo = fragmentView.findViewById<TextView>(R.id.voucherInfo)
            ?: throw missingView(R.id.voucherInfo)

        // The root must be a ConstraintLayout or this cast throws ClassCastException; the views
        // are passed in the binding constructor's parameter order.
        binding = FakeDoorWithVoucherPopupBinding(
            fragmentView as ConstraintLayout,
            description,
            discount,
            negativeBtn,
            okBtn,
            paymentIcon,
            title,
            voucherInfo,
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any views held in savedViews once the view hierarchy is destroyed.
        savedViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set custom animation
        dialog?.window!!.setWindowAnimations(R.style.waiting_third_party_popup_animation)

        // A missing name or icon argument yields null and a missing voucher flag yields false;
        // requireArguments throws if the fragment has no arguments at all.
        val paymentMethodName: String? = requireArguments().getString("paymentMethodName")
        val paymentMethodIcon: String? = requireArguments().getString("paymentMethodIcon")
        val voucherEnabled: Boolean = requireArguments().getBoolean("enableVouchers", false)

        Logger2.debug("NAme -> " + paymentMethodName)

        // The payment method name is substituted into the title string; a null name is rendered by
        // format as the text null.
        binding.title.text =
            getString(R.string.ape_main_title).format(paymentMethodName).toString()

        // INVISIBLE keeps the buttons' space in the layout, and disabling plus making the negative
        // button non-clickable stops it from reacting while hidden.
        if(!voucherEnabled) {
            binding.voucherInfo.visibility = View.INVISIBLE
            binding.negativeBtn.visibility = View.INVISIBLE
            binding.negativeBtn.isEnabled = false
            binding.negativeBtn.isClickable = false
            binding.okBtn.text = getString(R.string.ape_ok_btn_no_voucher)
        }

        // requireParentFragment throws IllegalStateException if this dialog has no parent
        // fragment; the parent is used to load the SVG icon.
        val fragment = requireParentFragment()
        val imageView = binding.paymentIcon
        fragment.loadSvgImage(paymentMethodIcon, imageView)

        val okClickHandler: (View) -> Unit =
            object : (View) -> Unit {
                override fun invoke(it: View) {
                    // The parent is looked up on each click; if it does not implement ApeListener
                    // the click does nothing.
                    if (requireParentFragment() is ApeListener) {
                        // With vouchers disabled the ok button is the only visible choice, and it
                        // reports onCancelClicked.
                        if(voucherEnabled) {
                            (requireParentFragment() as ApeListener).onOkClicked()
                        } else {
                            (requireParentFragment() as ApeListener).onCancelClicked()
                        }
                    }
                }
            }
        // setOnClickHandler is setOnSafeClickListener imported under another name.
        binding.okBtn.setOnClickHandler(okClickHandler)

        val negativeClickHandler: (View) -> Unit =
            object : (View) -> Unit {
                override fun invoke(it: View) {
                    if (requireParentFragment() is ApeListener) {
                        (requireParentFragment() as ApeListener).onCancelClicked()
                    }
                }
            }
        binding.negativeBtn.setOnClickHandler(negativeClickHandler)
    }

    interface ApeListener {
        //called when the user clicked the negative button
        fun onCancelClicked()

        //called when the user clicked the ok button
        fun onOkClicked()
    }
}
