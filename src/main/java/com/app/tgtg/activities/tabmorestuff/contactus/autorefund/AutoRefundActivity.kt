/*
 * Shows the automatic-refund choice screen, where two buttons send a refund choice built from the
 * support-ticket response kept in the view model's saved state. requestRefund checks connectivity,
 * shows a reused loading popup, validates the token and submits, retrying once after a token
 * refresh when the first attempt fails with 401. A non-null response tracks the answer and shows
 * confirmation dialog step 3, whose dismissal finishes the activity; a null response shows a
 * busy-servers toast. One lazily built dialog is shared by configureDialog and the back callback,
 * which dismisses it, sets result 1002 and finishes with a slide-out animation.
 */
package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsAction
import base.BaseActivity
import com.app.tgtg.R
import com.app.tgtg.customview.LargeIconButton
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import app.databinding.IconButtonsHolder
import app.helpdesk2.ConfirmationPopup
import app.util.HttpErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import app.ui.LoadingPopupWindow
import app.util.TokenUtil
import app.util.isNetworkConnected
import app.util.showErrorOnMainThread

class AutoRefundActivity : BaseActivity()
{
	private lateinit var binding: IconButtonsHolder
	private var progressHelper: LoadingPopupWindow? = null
	private val viewModelProvider by viewModels<AutoRefundViewModel>()
	val viewModel get() = viewModelProvider
	/**
	 * The dialog is built on first use and reused, so the back callback, which reads value,
	 * creates it if no step has been shown yet.
	 */
	private val dialogLazy: Lazy<ConfirmationPopup> = lazy { ConfirmationPopup(this) }

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		// The layout is inflated without a parent, and its root is later cast to ConstraintLayout;
		// any other root type throws ClassCastException.
		val view = layoutInflater.inflate(R.layout.auto_refund_view, null, false)

		// Every view of the layout is required; a missing one fails with its resource name
		fun <T : View> requireView(id: Int): T =
			view.findViewById<T>(id)
				?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

		val negativeButton = requireView<LargeIconButton>(R.id.btnNegative)
		val positiveButton = requireView<LargeIconButton>(R.id.btnPositive)
		// These views are looked up only to check that they exist; they are not kept.
		requireView<ImageView>(R.id.image)
		requireView<TextView>(R.id.tvDescription)
		requireView<TextView>(R.id.tvOr)
		requireView<TextView>(R.id.tvTitle)

		binding = IconButtonsHolder(
			view as ConstraintLayout,
			negativeButton,
			positiveButton
		)

		setContentView(view)
		// The callback added here is removed in onDestroy.
		onBackPressedDispatcher.addCallback(backPressedCallback)

		binding.leftButton.setOnClickListener {
			requestRefund(RefundType.REFUSE_REFUND)
		}

		binding.rightButton.setOnClickListener {
			requestRefund(RefundType.ORIGINAL_PAYMENT)
		}

		// The screen event is tracked on every onCreate, so it is tracked again after the activity
		// is recreated.
		viewModel.dataStore.trackEventWithProperties(AnalyticsAction.SCREEN_COMPENSATION, null)
		setupUi()
	}

	override fun onDestroy()
	{
		super.onDestroy()
		backPressedCallback.remove()
	}

	fun requestRefund(refund: RefundType)
	{
		// When offline, the method returns before any popup is shown, so nothing needs hiding.
		if (!isNetworkConnected(this))
		{
			Toast.makeText(
				this,
				R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
				Toast.LENGTH_SHORT
			).show()

			return
		}

		// The popup is created on the first request, stored in the field and shown again on later
		// taps.
		val progressHelper = (progressHelper ?: LoadingPopupWindow(this).also {
			progressHelper = it
		}).apply {
			showAnchored(binding.rootLayout)
		}

		launch(Dispatchers.Main) {
			try
			{
				TokenUtil.validateToken()
				val result = try
				{
					submitRefund(refund)
				}
				catch (ex: Exception)
				{
					// On 401 the token is refreshed and the request is sent once more
					if (!HttpErrors.hasStatus(401, ex)) throw ex
					// When the refresh fails, the original 401 exception goes to the outer catch.
					if (!TokenUtil.refreshToken()) throw ex
					submitRefund(refund)
				}


				progressHelper?.hide()

				// A null body counts as failure and shows the toast instead.
				if (result != null)
				{
					viewModel.dataStore.trackEventWithAttribute(
						AnalyticsAction.ACTION_COMPENSATION_SELECTED,
						"Answer",
						true
					)

					// Both choices show step 3; any other RefundType only gets the tracking event.
					when (refund)
					{
						RefundType.ORIGINAL_PAYMENT ->
						{
							runOnUiThread {
								configureDialog(this@AutoRefundActivity, 3)
							}
						}

						RefundType.REFUSE_REFUND ->
						{
							runOnUiThread {
								configureDialog(this@AutoRefundActivity, 3)
							}
						}

						else ->
						{

						}
					}
				}
				else
				{
					Toast.makeText(
						this@AutoRefundActivity,
						R.string.generic_error_servers_are_busy,
						Toast.LENGTH_SHORT
					).show()
				}

			}
			catch (ex: Throwable)
			{
				// Every throwable ends here, including non-401 HTTP errors and a 401 whose retry
				// failed, so the popup is always hidden.
				progressHelper?.hide()
				showErrorOnMainThread(ex)
			}
		}
	}

	private suspend fun submitRefund(refund: RefundType): ResponseBody?
	{
		// When the "supportTicketResponse" entry is missing, the request carries a null
		// refundingUuid.
		val ticketResponse =
			viewModel.savedStateHandle.get<ConsumerSupportResponse>("supportTicketResponse")

		val request = ConsumerRefundChoiceRequest(
			ticketResponse?.refundingUuid,
			refund
		)

		return viewModel.contactUsRepository.submitRefund(request)
	}

	/** Shows the dialog for one step of the refund choice (as its screen code does). */
	fun showStep(step: Int) = configureDialog(this, step)

	private companion object
	{
		// For state 3, dismissing the dialog finishes the activity; for other states, dismissing
		// it goes through the back dispatcher to backPressedCallback, which sets result 1002.
		fun configureDialog(host: AutoRefundActivity, state: Int)
		{
			if (state == 3)
			{
				host.dialogLazy.value.dismissListener = Runnable { host.finish() }
			}
			else
			{
				host.dialogLazy.value.dismissListener = Runnable { host.onBackPressedDispatcher.onBackPressed() }
			}

			host.dialogLazy.value.showState(state)
		}
	}

	/**
	 * The callback is enabled from creation and initialised with the activity, before onCreate
	 * registers it.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(true)
	{
		override fun handleOnBackPressed()
		{
			dialogLazy.value.dismiss()
			setResult(1002)
			finish()
			overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
		}
	}

	/** The refund choice of a button: sends it as [requestRefund] does. */
	fun onRefundTypeSelected(refund: RefundType) = requestRefund(refund)
}
