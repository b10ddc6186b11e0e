/*
 * Shows saved and expired payment cards and active vouchers, and keeps them in step with a view
 * model. onCreate builds three adapters and their lists, starts a voucher fetch and registers
 * observers on the view model's live data. onResume fetches payment methods and vouchers again
 * when a network is present; otherwise it hides the spinner and shows a toast. Fetched methods
 * arrive through navigationEvent and are copied into paymentMethodsLiveData. Fetched vouchers land
 * in vouchersLiveData, whose observer lists only the active ones and reveals the add-card label
 * that onCreate hides.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.util.NoScrollLayoutManager
import app.databinding.PaymentDetailBinding
import drawables.DrawableResolver
import extensions.createPaymentMethodsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ClickListenerAdapter
import listeners.VoucherClickListenerAdapter
import app.payment.detail.CardDeleteDialogHandler
import app.payment.detail.PaymentDetailBaseActivity
import app.payment.detail.SavedCardAdapter
import app.payment.detail.VoucherClickHandler
import app.util.finishActivity
import app.observers.TaggedObserver
import app.util.isNetworkConnected
import app.util.setStatusBarColor
import app.voucher.list.VoucherListItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter as a_2
import java.util.LinkedList

class PaymentDetailActivity : PaymentDetailBaseActivity() {

    /**
     * Every back press, whether from the system or from BackPressAction, finishes with forResult =
     * true, the same path the toolbar back button takes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@PaymentDetailActivity, forResult = true)
        }
    }
    lateinit var binding: PaymentDetailBinding

    val viewModel: PaymentDetailViewModel by viewModels()

    /**
     * Runs on each vouchersLiveData change. It rebuilds the active voucher list, then shows the
     * add-card label and hides the spinner, so the label stays hidden until the first voucher
     * result arrives, even an empty one.
     */
    private val stateObserver = Observer<Array<Voucher>> { vouchers ->
        populateActiveVouchers(this, vouchers)
        setAddCardLabelVisible(true)
        binding.loadingAnimation.visibility = View.GONE
    }

    /**
     * Any message from the view model ends the loading state and is shown as a short toast.
     */
    private val messageObserver = Observer<String> { message ->
        binding.loadingAnimation.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the list into a new ArrayList because paymentMethodsLiveData holds ArrayList while
     * navigationEvent carries List.
     */
    private val navigationObserver = Observer<List<PaymentMethods>> { paymentMethods ->
        viewModel.paymentMethodsLiveData.value = ArrayList(paymentMethods)
    }

    private val paymentMethodsObserver = Observer<ArrayList<PaymentMethods>> {
        binding.loadingAnimation.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Public JVM fields that are assigned in onCreate, so they are null before it runs.
     */
    @JvmField var paymentMethodsAdapter: a_2<SavedCardAdapter>? = null
    @JvmField var expiredMethodsAdapter: a_2<SavedCardAdapter>? = null
    private val activeVouchersAdapter = a_2<VoucherListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleText.setText(R.string.payment_methods_toolbar_title)
        // One handler instance serves as the event hook of both the saved and the expired card
        // lists.
        val cardDeleteHandler = CardDeleteDialogHandler(this)
        paymentMethodsAdapter = a_2()
        binding.rvPaymentMethods.apply {
            adapter = paymentMethodsAdapter
            layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
            // The adapter's hook list is created on first registration
            val methodsAdapter = paymentMethodsAdapter!!
            methodsAdapter.withEventHook(cardDeleteHandler)
        }

        expiredMethodsAdapter = a_2()
        binding.rvExpiredPaymentMethods.apply {
            adapter = expiredMethodsAdapter
            layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
            expiredMethodsAdapter?.let { methodsAdapter ->
                methodsAdapter.withEventHook(cardDeleteHandler)
            }
        }

        activeVouchersAdapter.apply {
            binding.rvActiveVouchers.apply {
                adapter = activeVouchersAdapter
                layoutManager = NoScrollLayoutManager(this@PaymentDetailActivity)
            }
        }

        // Assigns with value rather than postValue, which LiveData allows only on the main thread,
        // hence Dispatchers.Main.
        launch(Dispatchers.Main) {
            // A null voucher array from the repository becomes an empty array, so the observer
            // still runs, clearing the list and hiding the spinner.
            viewModel.vouchersLiveData.value = viewModel.voucherRepository.getVouchers().vouchers ?: emptyArray()
        }

        // The add-card label stays hidden until the voucher observer calls
        // setAddCardLabelVisible(true).
        binding.tvAddCardLabel.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener {
            finishActivity(this, forResult = true)
        }

        binding.tvAddVoucherLabel.setCompoundDrawablesWithIntrinsicBounds(
            DrawableResolver.resolve(
                this,
                R.drawable.ic_add_circle_24dp
            ), null, null, null
        )

        // Voucher row clicks are routed to a VoucherClickHandler that receives this activity.
        activeVouchersAdapter.withOnClickListener(VoucherClickListenerAdapter(VoucherClickHandler(this)))

        binding.clAddVoucher.setOnClickListener(ClickListenerAdapter(AddVoucherAction(this)))

        setStatusBarColor(window, this, R.color.neutral_10)
        applyToolbarInsets()

        // The observers are bound to this activity's lifecycle, so they are called only while it
        // is at least started and are removed on destroy.
        viewModel.vouchersLiveData.observe(this, stateObserver)
        viewModel.paymentMethodsLiveData.observe(this, TaggedObserver(6, this))
        viewModel.navigationEvent.observe(this, navigationObserver)
        viewModel.messageEvent.observe(this, messageObserver)
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    fun setAddCardLabelVisible(visible: Boolean) {
        binding.tvAddCardLabel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Payment methods are fetched only here, on each resume while connected, and reach
        // paymentMethodsLiveData through navigationObserver.
        if (isNetworkConnected(this)) {
            val model = viewModel
            val request = createPaymentMethodsRequest()
            model.viewModelScope.launch {
                model.navigationEvent.postValue(model.paymentRepository.getPaymentMethods(request))
            }
            // Runs on every connected resume as well as the fetch begun in onCreate, so vouchers
            // are refreshed each time the screen returns.
            launch(Dispatchers.Main) {
                viewModel.vouchersLiveData.value = viewModel.voucherRepository.getVouchers().vouchers ?: emptyArray()
            }
        } else {
            // Offline, no fetch starts, so the spinner is hidden here and the lists keep whatever
            // they last showed.
            binding.loadingAnimation.visibility = View.GONE
            Toast.makeText(
                this,
                R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /** Unused int markers that shared observer lambdas read. */
        const val NO_RESULT = 0
        const val CLASS_INIT = 0

        /**
         * Keeps only vouchers whose state is ACTIVE and wraps each in a VoucherListItem. For
         * example, three vouchers with one ACTIVE leave one row, and none ACTIVE leave the list
         * empty.
         */
        fun populateActiveVouchers(
            paymentDetailActivity: PaymentDetailActivity, vouchers: Array<Voucher>
        ) {
            val activeVouchers = vouchers.filter { voucher ->
                voucher.state == VoucherState.ACTIVE
            }.map { voucher ->
                VoucherListItem(voucher)
            }

            // Clears the adapter, sets the new items and notifies the inserted range
            paymentDetailActivity.activeVouchersAdapter.clear()
            paymentDetailActivity.activeVouchersAdapter.add(activeVouchers)
        }
    }
}
