/*
 * Shows a full-screen wait screen with a payment logo, a payment name placed into two descriptions
 * and an animated logo. Arguments drive the content: "logo" is a drawable id, "name" a string id
 * and "orderId" the order that can be cancelled. The cancel button opens a confirmation whose
 * negative button passes the order id to the listener the host sets. The view is bound by hand in
 * onCreateView, which also checks for children the binding does not keep.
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
import androidx.viewbinding.ViewBindings
import app.databinding.AnimatedFragmentBinding
import app.util.setOnSafeClickListener as setClickListener
import app.lottie.LottieUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

class WaitForThirdPartyDialog : DialogFragment() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Set by the host after creation; while null, confirming cancellation reports nothing.
     */
    var listener: CancelCallback? = null

    lateinit var binding: AnimatedFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.wait_for_third_party_view, container, false)
        // Every required child must be present; otherwise fail with the id of the first missing one
        var id = R.id.animationLogo
        val animationLogo = ViewBindings.findChildViewById<LottieAnimationView>(v, id)
        if (animationLogo != null) {
            id = R.id.btnCancel
            val btnCancel = ViewBindings.findChildViewById<Button>(v, id)
            if (btnCancel != null) {
                id = R.id.description_bottom
                val descriptionBottom = ViewBindings.findChildViewById<TextView>(v, id)
                if (descriptionBottom != null) {
                    id = R.id.description_middle
                    val descriptionMiddle = ViewBindings.findChildViewById<TextView>(v, id)
                    if (descriptionMiddle != null) {
                        id = R.id.description_top
                        // description_top, title, topGuideLine and tvHeader are only checked for
                        // presence; the binding does not hold them.
                        if (ViewBindings.findChildViewById<TextView>(v, id) != null) {
                            id = R.id.paymentLogo
                            val paymentLogo = ViewBindings.findChildViewById<ImageView>(v, id)
                            if (paymentLogo != null) {
                                id = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(v, id) != null) {
                                    id = R.id.topGuideLine
                                    if (ViewBindings.findChildViewById<Guideline>(v, id) != null) {
                                        id = R.id.tvHeader
                                        if (ViewBindings.findChildViewById<TextView>(v, id) != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // must be a ConstraintLayout or the cast throws.
                                            val layout = v as ConstraintLayout
                                            binding = AnimatedFragmentBinding(
                                                layout,
                                                animationLogo,
                                                btnCancel,
                                                descriptionBottom,
                                                descriptionMiddle,
                                                paymentLogo
                                            )
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // The dialog exists by onStart, so its window can be stretched to fill the screen both
            // ways; !! expects that window to be present.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)

        // Back presses and outside taps don't close this screen.
        isCancelable = false

        // requireArguments throws if no arguments were set. With the key present, the fallback
        // drawable is used only when "logo" holds a non-Int value; without it the logo is hidden
        // but keeps its layout space.
        if (requireArguments().containsKey("logo")) {
            binding.paymentLogo.setImageResource(requireArguments().getInt("logo", R.drawable.card_outline))
        } else {
            binding.paymentLogo.visibility = View.INVISIBLE
        }

        // "name" is a string resource id whose text fills the format placeholders of both
        // templates; without it both lines are hidden and keep their space.
        if (requireArguments().containsKey("name")) {
            val paymentText = requireContext().getString(requireArguments().getInt("name"))
            val desc = getString(R.string.waiting_third_party_description_middle).format(paymentText)
            val desc2 = getString(R.string.waiting_third_party_description_bottom).format(paymentText)
            binding.descriptionMiddle.text = desc
            binding.descriptionBottom.text = desc2
        } else {
            binding.descriptionMiddle.visibility = View.INVISIBLE
            binding.descriptionBottom.visibility = View.INVISIBLE
        }

        // Once the composition from the asset reaches the listener, it is set and played at 1.7
        // times normal speed.
        LottieUtils.fromAsset(requireContext(), "logo_animation.json").addListener {
            binding.animationLogo.setComposition(it)
            binding.animationLogo.speed = 1.7f
            binding.animationLogo.playAnimation()
        }

        // Read once at setup; a null id turns the negative action into a no-op.
        val orderId = requireArguments().getString("orderId")

        // Each tap builds a fresh confirmation, formatting its text with the payment name only
        // when "name" was given.
        binding.btnCancel.setClickListener {
            val description = if (requireArguments().containsKey("name")) {
                getString(R.string.waiting_third_party_popup_description)
                    .format(requireContext().getString(requireArguments().getInt("name")))
            } else {
                getString(R.string.waiting_third_party_popup_description)
            }
            AlertDialogBuilder(requireActivity()).apply {
                setView(requireView())
                // Unlike the wait screen, the confirmation itself can be cancelled.
                setCancelable(true)
                setTitle(R.string.waiting_third_party_popup_title)
                setMessage(description)
                setPositiveButton(R.string.waiting_third_party_popup_positive_btn)
                setPositiveAction {

                }
                setNegativeButton(R.string.waiting_third_party_popup_negative_btn)
                // Only the negative button reports cancellation, and only when both orderId and
                // listener are non-null.
                setNegativeAction {
                    if (orderId != null) {
                        listener?.onCancelOrder(orderId)
                    }
                }
            }.show()
        }
    }

    interface CancelCallback {
        fun onCancelOrder(orderId: String)
    }
}
