/*
 * Shows one voucher's details, given either as a VoucherDetails object under "voucher" or as an id
 * under "voucher_id". With an object, it renders right away and then starts
 * StoreFiltersSuspendLambda. With only an id, VoucherDetailsSuspendLambda runs first. Seven detail
 * views start fully transparent, and renderDetails fills them and fades them in one after another.
 * Click handlers and suspend lambdas receive the activity itself, which is why voucherDetails,
 * filteredStores and the view model accessor are not private. The flags "show_button" and
 * "show_toolbar" decide whether the use button and the toolbar header appear.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import dagger.hilt.android.AndroidEntryPoint
import databinding.VoucherDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pricing.formatPrice
import app.ui.voucherdetail.BackButtonClickHandler
import app.ui.voucherdetail.ClickActionHandler
import app.ui.voucherdetail.HiltActivityBase
import app.ui.voucherdetail.StoreFilterPopupHandler
import app.ui.voucherdetail.StoreFiltersSuspendLambda
import app.ui.voucherdetail.TermsLinkClickHandler
import app.ui.voucherdetail.VoucherDetailsSuspendLambda
import app.util.DateFormatter
import app.util.finishActivity
import app.util.loadCircleImage
import app.util.setStatusBarColor
import app.util.setOnSafeClickListener as setClickAction

@AndroidEntryPoint
class VoucherDetailActivity : HiltActivityBase() {

    lateinit var binding: VoucherDetailBinding
    private val viewModel: VoucherDetailViewModel by viewModels()
    /**
     * Exposes the private view model to code elsewhere in the module, such as the helper handlers
     * built with this activity.
     */
    internal val voucherDetailViewModel get() = viewModel

    /**
     * Starts null, and renderDetails assigns it on each render.
     */
    var voucherDetails: VoucherDetails? = null
    var filteredStores: Array<FilteredStore?>? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Finishes the activity, passing only the named flag; every other parameter of
            // finishActivity keeps its default.
            finishActivity(this@VoucherDetailActivity, mutableBlnShouldFinishAll = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VoucherDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        window.setStatusBarColor(this, R.color.neutral_10)

        // Has no lifecycle owner, so onDestroy removes the callback by hand.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // When the key is missing, the value is false and the use button is hidden.
        val showAddToAccount = voucherDetailViewModel.savedStateHandle.get<Boolean>("show_button") ?: false

        // Hide views until they are animated in
        with(binding) {
            // Alpha 0 keeps the views laid out but invisible, and only renderDetails brings them
            // back to 1, so they stay hidden until details arrive.
            ivImage.alpha = 0f
            tvVoucherTitle.alpha = 0f
            tvStatusBanner.alpha = 0f
            tvDescription.alpha = 0f
            tvMealCount.alpha = 0f
            tvMaxPrice.alpha = 0f
            tvValidDate.alpha = 0f
        }

        // Set up UI
        with(binding) {
            btnUseVoucher.visibility = if (showAddToAccount) View.VISIBLE else View.GONE
            toolbar.titleText.setText(R.string.voucher_details_toolbar_title)

            // setClickAction is an import alias for setOnSafeClickListener, and each handler is
            // handed this activity.
            toolbar.ivToolbarBack.setClickAction(BackButtonClickHandler(this@VoucherDetailActivity))
            tvViewAdditionalDetails.setClickAction(StoreFilterPopupHandler(this@VoucherDetailActivity))
            tvTermsLink.setClickAction(TermsLinkClickHandler(this@VoucherDetailActivity))
            btnUseVoucher.setClickAction(ClickActionHandler(this@VoucherDetailActivity))
        }

        // Load data
        if (voucherDetailViewModel.savedStateHandle.get<String>("voucher_id") == null &&
            voucherDetailViewModel.savedStateHandle.get<VoucherDetails>("voucher") != null
        ) {
            // This branch runs only when there is no id and an object is present, so it renders
            // immediately. If both are present, the id branch wins.
            renderDetails(voucherDetailViewModel.savedStateHandle.get<VoucherDetails>("voucher")!!)
            val voucher = voucherDetailViewModel.savedStateHandle.get<VoucherDetails>("voucher")!!
            // The activity itself serves as the coroutine scope for launch, so the store filter
            // lookup runs on the main dispatcher.
            launch(Dispatchers.Main, block = StoreFiltersSuspendLambda(this@VoucherDetailActivity, voucher))
        } else {
            // Precondition: when no voucher object was passed, "voucher_id" must be present, or
            // this !! throws a NullPointerException.
            val voucherId = voucherDetailViewModel.savedStateHandle.get<String>("voucher_id")!!
            launch(Dispatchers.Main, block = VoucherDetailsSuspendLambda(this@VoucherDetailActivity, voucherId))
        }

        // Handle toolbar visibility
        val addToolbar = voucherDetailViewModel.savedStateHandle.get<Boolean>("show_toolbar") ?: false
        if (addToolbar) {
            applyToolbarInsets()
        } else {
            // Without the toolbar, the header is hidden and padding is applied to the content root
            // instead of the toolbar insets.
            binding.toolbar.headerLayout.visibility = View.GONE

            val content = findViewById<View>(android.R.id.content)
            applyPadding(content, content)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    /**
     * Fills every field from the voucher, then fades in seven views, each over 200 ms, with a
     * start delay of (index + 3) * 50 ms. For example, the image starts at 150 ms and the valid
     * date, at index 6, starts at 450 ms.
     */
    fun renderDetails(voucher: VoucherDetails) {
        this.voucherDetails = voucher

        // Load voucher image
        voucher.logo?.let { logo ->
            loadCircleImage(this, logo, binding.ivImage)
        }

        // Set voucher title and description
        binding.tvVoucherTitle.text = voucher.name ?: ""
        // A null name or description shows as empty text rather than the string "null".
        binding.tvDescription.text = voucher.shortDescription ?: ""

        // Set meal count information
        voucher.let {
            // itemsLeft both picks the plural form and fills its number, so 1 gives the singular
            // wording and 3 gives the plural.
            binding.tvMealCount.text = resources.getQuantityString(
                R.plurals.voucher_details_number_of_meals,
                it.itemsLeft,
                it.itemsLeft,
            )
        }

        // Set price
        voucher.maxItemPrice?.let { maxItemPrice ->
            binding.tvMaxPrice.text = formatPrice(maxItemPrice, 1)
        }

        // Set expiry date
        binding.tvValidDate.text = formatDate(voucher.validTo)

        // Set status banner with color based on voucher state
        voucher.state?.let { state ->
            binding.tvStatusBanner.setBackgroundResource(state.bannerColor)
            // Only a pending state formats its string with the voucher's start date. Every other
            // state shows its string as is.
            if (voucher.state == VoucherState.PENDING) {
                binding.tvStatusBanner.text = resources.getString(
                    state.stateString,
                    formatDate(voucher.validFrom),
                )
            } else {
                binding.tvStatusBanner.setText(state.stateString)
            }
        }

        // Show all elements with animated entrance
        val views = arrayOf(
            binding.ivImage,
            binding.tvVoucherTitle,
            binding.tvStatusBanner,
            binding.tvDescription,
            binding.tvMealCount,
            binding.tvMaxPrice,
            binding.tvValidDate,
        )

        // Animate each view with a slight delay between them
        views.forEachIndexed { index, view ->
            view.animate()
                .alpha(1f)
                .setDuration(200)
                .setStartDelay((index + 3) * 50L)
                .start()
        }
    }

    /**
     * Returns "" for a null date and "-" when parsing gives 0. Otherwise it returns a
     * locale-formatted date with year and time.
     */
    fun formatDate(dateString: String?): String {
        if (dateString == null) return ""

        val timeInMillis = DateFormatter.parseToMillis(dateString)

        // A result of 0 is the only value treated as unparseable here, so it shows "-" instead of
        // a formatted date.
        return if (timeInMillis != 0L) {
            DateUtils.formatDateTime(
                this,
                timeInMillis,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
            )
        } else {
            "-"
        }
    }
}
