/*
 * Routes a view click to one of many screen-specific handlers chosen by the integer action,
 * casting param to the type that handler expects. Each listener holds one fixed action and param
 * pair, so whoever builds it must match the action code to the right param type. Most branches
 * call one method on the cast object. The consent branch updates view-model state, saves the
 * choice, tracks it and closes the dialog. The purchase-success branch builds share dialogs or
 * share intents for the tapped target.
 */
package app.observers

import analytics.AnalyticsAction
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.v1_2
import com.adyen.checkout.qrcode.QRCodeView
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity
import com.app.tgtg.model.remote.feedback.FeedbackRating
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.services.sharing.ShareCallback
import com.app.tgtg.services.sharing.ShareTarget
import com.app.tgtg.services.sharing.SharingButtonTag
import common.AppSettings2
import common.MessageClickHandler
import consent.ConsentNodeDetail
import app.login.cookies.CookiesDialogFragment
import app.solbenia.HiddenStoreItemView
import holders.ItemHolder
import items.ItemClickListener
import app.main.MainView
import app.morestuff.MoreStuffFragment
import app.drarefen.DrareFenView
import session.SessionManager
import snapchat.SnapchatShareTask
import app.model.ConsentState
import app.ui.ShareSheetDialog
import app.ui.UserFeedbackBottomSheet
import androidx.lifecycle.viewModelScope
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.UserTrackingSettings

/**
 * Class which can be used as a [View.OnClickListener] to 
 * automatically perform a specific action with a pre-defined
 * parameter
 *
 * @property action Selects which click handler runs
 * @property param The object the selected handler acts on
 */
class ViewClickListener(
    val action: Int, 
    val param: Any?
) : View.OnClickListener {
    /**
     * Every branch casts param without checking, so a listener whose param type does not match its
     * action throws ClassCastException on the first click.
     */
    override fun onClick(v: View) {
        when(action) {
            0 ->
                QRCodeView.a(param as QRCodeView, v)

            1 -> {
                // accept every tracking category at once
                val fragment = param as CookiesDialogFragment
                val consentState = fragment.viewModel.consentState
                // The two timestamps come from separate calls, so updatedAt can be a millisecond
                // later than acceptedAt.
                val acceptedAt = System.currentTimeMillis()
                val updatedAt = System.currentTimeMillis()
                consentState.setValue(UserTrackingSettings(true, true, true, acceptedAt, updatedAt))
                if (fragment.viewModel.hasPendingRequest()) {
                    fragment.viewModel.clearPendingRequest()
                }
                // The new settings are set on the view model before saveConsent runs, and both
                // optional callbacks run before the dismiss; a null callback is skipped by the
                // safe call.
                fragment.saveConsent()
                fragment.analytics.trackEvent(AnalyticsAction.ACTION_TRACKING_OPTIN, "Opt_In", "Everything")
                fragment.onAccepted?.invoke()
                fragment.onClose?.invoke()
                fragment.dismiss()
            }

            2 ->
                (param as MainView).presenter.onRetryClick()

            3 -> {
                // If the holder has no listener, the safe call makes the click do nothing; a
                // holder.item that is not an Item throws ClassCastException.
                val holder = (param as ItemHolder)
                (holder.listener as ItemClickListener?)?.onItemClicked(holder.item as Item)
            }

            // Unlike actions 11 and 13, this closes the activity directly and does not go through
            // back-press handling.
            4 ->
                (param as ManufacturerAboutActivity).finish()

            5 -> {
                val fragment = param as MoreStuffFragment
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, AccountDetailsActivity::class.java))
                // Called right after startActivity so the slide animations apply to this
                // transition into account details.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }

            6 ->
                (param as DrareFenView).presenter.onButtonClicked()

            7 -> {
                val activity = (param as PurchaseSuccessActivity)
                // SharingButtonTag is an enum, so the identity check matches the single INSTAGRAM
                // constant.
                if(v.tag === SharingButtonTag.INSTAGRAM) {
                    // offer the installed Instagram activities that accept a shared image
                    val shareHelper = activity.viewModel.shareHelper!!
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.type = "image/*"
                    shareIntent.setPackage("com.instagram.android")
                    val packageManager = shareHelper.context.packageManager
                    // setPackage limits the query to that one package, so when it is not installed
                    // the target list is empty and is still passed to ShareSheetDialog.
                    val activities = shareHelper.context.packageManager.queryIntentActivities(shareIntent, 0)
                    // Each resolved activity becomes a ShareTarget holding its icon, its label
                    // text and its activity class name.
                    val targets = activities.mapTo(ArrayList()) {
                        ShareTarget(
                            it.loadIcon(packageManager),
                            it.loadLabel(packageManager).toString(),
                            it.activityInfo.name
                        )
                    }
                    ShareSheetDialog(
                        activity,
                        targets,
                        v1_2(8, activity),
                        androidx.activity.b_2(6, activity),
                        activity
                    ).show()
                } else {
                    val model = activity.viewModel
                    val tag = v.tag as SharingButtonTag
                    // When shareHelper is null, neither flag is set and nothing is shared or
                    // tracked.
                    if (model.shareHelper != null) {
                        model.shareStarted.setValue(true)
                        model.loading.setValue(true)
                        // Branches follow the declaration order of SharingButtonTag, so reordering
                        // its constants changes which share target runs; an ordinal with no branch
                        // here does nothing beyond the two flags set above.
                        when (tag.ordinal) {
                            0 -> if (model.callbackManager != null) {
                                val shareUrl = model.buildShareUrl()
                                // A null or empty share URL means no dialog is shown and nothing
                                // is tracked.
                                if (!shareUrl.isNullOrEmpty() && model.callbackManager != null) {
                                    val shareHelper = model.shareHelper
                                    if (shareHelper != null) {
                                        val link = model.buildShareUrl()!!
                                        val callbackManager = model.callbackManager!!
                                        val onResult = androidx.activity.g(8, model)

                                        // link content tagged with the campaign hashtag
                                        val content = ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse(link))
                                            .setShareHashtag(ShareHashtag.Builder().setHashtag("#TooGoodToGo").build())
                                            .build()
                                        // The helper's context has to be an Activity here, or this
                                        // cast throws ClassCastException.
                                        val dialog = ShareDialog(shareHelper.context as Activity)
                                        // The first mode that can show the content is used; if none
                                        // can, the dialog reports an unsupported-content error.
                                        dialog.show(content)

                                        // register the share result callback on the dialog; a
                                        // CallbackManager not made by its Factory is rejected
                                        val shareCallback = ShareCallback(onResult)
                                        dialog.registerCallback(callbackManager, shareCallback)
                                    }
                                    // Tracked whenever a share URL exists, whether or not the
                                    // inner shareHelper check showed the dialog.
                                    model.trackShare("Facebook")
                                }
                            }

                            1 -> {
                                // Makes sure loading is true before the background task starts.
                                if (model.loading.value != null) {
                                    if (!model.loading.value!!) {
                                        model.loading.setValue(true)
                                    }
                                } else {
                                    model.loading.setValue(true)
                                }
                                // The task runs on the IO dispatcher inside viewModelScope, so it
                                // is cancelled when the view model is cleared; the share is
                                // tracked right after the launch, not after the task finishes.
                                model.viewModelScope.launch(Dispatchers.IO, block = SnapchatShareTask(model, null))
                                model.trackShare("Snapchat")
                            }

                            3 -> {
                                val shareUrl = model.buildShareUrl()
                                if (!shareUrl.isNullOrEmpty()) {
                                    model.shareHelper!!
                                    val link = model.buildShareUrl()!!
                                    // Only the hashtag is encoded: '#' becomes %23, so the query
                                    // reads text=%23TooGoodToGo&url= followed by the link as
                                    // built.
                                    val uri = Uri.parse(
                                        String.format(
                                            "https://twitter.com/intent/tweet?text=%s&url=%s",
                                            Uri.encode("#TooGoodToGo"),
                                            link
                                        )
                                    )
                                    // The intent is published through the shareIntent value rather
                                    // than started here, and setPackage sends it only to the
                                    // Twitter app.
                                    val intent = Intent("android.intent.action.VIEW", uri)
                                    intent.setPackage("com.twitter.android")
                                    model.shareIntent.setValue(intent)
                                    model.trackShare("Twitter")
                                }
                            }

                            4 -> {
                                val shareUrl = model.buildShareUrl()
                                if (!shareUrl.isNullOrEmpty()) {
                                    model.shareHelper!!
                                    val link = model.buildShareUrl()!!
                                    // A plain-text send with the link as EXTRA_TEXT and no package
                                    // set, so any app that accepts text can handle it; it is
                                    // published the same way as the Twitter intent.
                                    val intent = Intent("android.intent.action.SEND")
                                    intent.type = "text/plain"
                                    intent.putExtra("android.intent.extra.TEXT", link)
                                    model.shareIntent.setValue(intent)
                                    model.trackShare("Other")
                                }
                            }
                        }
                    }
                }
            }

            8 ->
                (param as PopupWindow).dismiss()

            // Hands the view's own item to its delete consumer.
            9 ->
                (param as HiddenStoreItemView).let { itemView ->
                    itemView.onDeleteConsumer.accept(itemView.item)
                }

            10 -> {
                val activity = param as TrackingConsentActivity
                // Two service entries from AppSettings2 make up the list shown in the technically
                // necessary consent detail, keyed BASIC_DATA_COLLECTION.
                val services = arrayListOf(AppSettings2.necessaryService(), AppSettings2.necessaryDataService())
                activity.openDetail(
                    ConsentNodeDetail(
                        "BASIC_DATA_COLLECTION",
                        R.string.privacy_tracking_consent_technically_necessary_header,
                        R.string.privacy_tracking_consent_technically_necessary_detail_description,
                        services
                    )
                )
            }

            // Goes through the back-press dispatcher, so registered callbacks get the press before
            // the default back behaviour.
            11 ->
                (param as DranoNiaActivity).onBackPressedDispatcher.onBackPressed()

            12 ->
                (param as AutoRefundActivity).onRefundTypeSelected(RefundType.REFUSE_REFUND)

            13 ->
                (param as MoneySavedActivity).onBackPressedDispatcher.onBackPressed()

            14 ->
                (param as UserFeedbackBottomSheet).setRating(FeedbackRating.HAPPY)

            else -> {
                // Any action code not listed above ends up here; param has to be a
                // MessageClickHandler, or the cast throws before the session reset runs.
                param as MessageClickHandler
                SessionManager.reset()
            }
        }
    }
}
