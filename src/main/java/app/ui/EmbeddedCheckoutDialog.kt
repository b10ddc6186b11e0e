/*
 * Runs a two-step checkout inside a dialog: an address form, then an order overview, each shown by
 * replacing the one child fragment in fragment_container. Item, addresses and the last validation
 * response live in an EmbeddedCheckoutViewModel shared at activity scope. A submitted address is
 * stored as the delivery address and sent through updateUserAddress behind a loading overlay. An
 * invalid poll response returns to the form, while onAddressUpdated posts true to the item state,
 * which swaps in the overview. The overview's callbacks dismiss the dialog and report through
 * EmbeddedCheckoutListener.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding.CheckoutOrderParcelContainerBinding
import settings.AppSettings2
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import kotlinx.coroutines.launch

class EmbeddedCheckoutDialog(private val listener: EmbeddedCheckoutListener) :
    DialogFragment(),
    AddressDetailsFragment.AddressDetailsListener,
    CheckoutOverviewFragment.OrderOverViewListener {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private lateinit var binding: CheckoutOrderParcelContainerBinding

    private val mViewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /**
     * Built on first use by LoadingOverlayFactory, which reads the dialog's context, so the first
     * access must happen while the dialog is attached.
     */
    private val loadingPopupWindow by lazy(LoadingOverlayFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.manufacture_checkout_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.checkout_order_parcel_container, container, false)
        if (v == null) {
            throw NullPointerException("rootView")
        }
        binding = CheckoutOrderParcelContainerBinding.bind(v)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 30 and newer the light-status-bar appearance is turned on through
        // WindowInsetsController; older versions edit the legacy systemUiVisibility bits, where
        // "and" with the inverted flag clears only that flag and keeps every other bit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (activity?.window?.decorView?.systemUiVisibility ?: 0) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)

        // Back presses and outside taps don't close the dialog; only the listener callbacks below
        // call dismiss.
        isCancelable = false

        childFragmentManager.beginTransaction().apply {
            val addressDetailsFragment = AddressDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("item", mViewModel.getItem())
                    mViewModel.getUserAddress()?.let {
                        putParcelable("userAddress", it)
                    }
                }
            }
            replace(R.id.fragment_container, addressDetailsFragment, null)
            commit()
        }

        // A true value comes from onAddressUpdated, and the !! below expects setUserAddress to
        // have run first, as that method does before posting; false leaves the current step in
        // place.
        mViewModel.getItemState().observe(viewLifecycleOwner, { createOrder ->
            if (createOrder) {
                val userAddress = mViewModel.getUserAddress()!!
                childFragmentManager.beginTransaction().apply {
                    val checkoutOverviewFragment = CheckoutOverviewFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("userAddress", userAddress)
                        }
                    }
                    // Slides in from the right; the pop slots are 0 because the transaction is not
                    // added to the back stack.
                    setCustomAnimations(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left,
                        0,
                        0
                    )
                    replace(R.id.fragment_container, checkoutOverviewFragment, null)
                    commit()
                }
                loadingPopupWindow.hide()
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Each branch undoes the change onViewCreated made on the activity window: API 30+ sets
        // the masked light-status-bar bit to 0, older versions OR the legacy flag back in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.decorView?.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (activity?.window?.decorView?.systemUiVisibility ?: 0) or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        super.onDismiss(dialog)
    }

    override fun onBuyClicked() {
        dismiss()
        // Success depends only on a default payment method being present; a null method gives
        // onResult(false), the same as choosing another payment.
        listener.onResult((mViewModel.getDefaultPaymentMethod() != null))
    }

    override fun onBackClicked() {
        dismiss()
        listener.onFinished()
    }

    override fun onOtherPaymentClicked() {
        dismiss()
        listener.onResult(false)
    }

    override fun onMissingItem() {
        listener.onFinished()
        dismiss()
    }

    override fun onEditClicked() {
        showAddressStep()
    }

    override fun onAddressSubmitted(userAddress: UserAddress) {
        loadingPopupWindow.showAnchored(binding.root)

        // Any emission hides the overlay; a non-null response is stored so showAddressStep can
        // hand it to the form, and only addressValid == false, not null, sends the user back
        // there.
        mViewModel.getPollState().observe(viewLifecycleOwner, { response ->
            loadingPopupWindow.hide()
            if (response != null) {
                mViewModel.setAddressResponse(response)
                if (response.addressValid == false) {
                    showAddressStep()
                }
            }
        })

        mViewModel.apply {
            setDeliveryAddress(userAddress)
            viewModelScope.launch {
                updateUserAddress(userAddress)
            }
        }
    }

    override fun onAddressUpdated(userAddress: UserAddress) {
        if (userAddress == null) return
        // Stores the accepted address in the view model and AppSettings2 before posting true, so
        // the overview step finds it; the response is cleared afterwards so a later edit opens a
        // form without old validation errors.
        mViewModel.setUserAddress(userAddress)
        AppSettings2.saveUserAddress(userAddress)
        mViewModel.getItemState().post(true)
        mViewModel.setAddressResponse(null)
    }

    /**
     * Builds a fresh form each time. The delivery address, the one last submitted, wins over the
     * saved user address and is cleared once used, so a second edit falls back to the saved
     * address.
     */
    fun showAddressStep() {
        childFragmentManager.beginTransaction().apply {
            val addressDetailsFragment = AddressDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("item", mViewModel.getItem())
                    if (mViewModel.getDeliveryAddress() != null) {
                        putParcelable("userAddress", mViewModel.getDeliveryAddress())
                        mViewModel.setDeliveryAddress(null)
                    } else if (mViewModel.getUserAddress() != null) {
                        putParcelable("userAddress", mViewModel.getUserAddress())
                    }
                    if (mViewModel.getAddressResponse() != null) {
                        putParcelable("validationResponse", mViewModel.getAddressResponse())
                    }
                }
            }
            setCustomAnimations(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right,
                0,
                0
            )
            replace(R.id.fragment_container, addressDetailsFragment, null)
            commit()
        }
    }

    interface EmbeddedCheckoutListener {
        fun onResult(success: Boolean)

        fun onFinished()
    }
}
