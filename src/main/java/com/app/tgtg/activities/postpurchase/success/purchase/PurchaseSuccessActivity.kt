/*
 * Shows the screen after a purchase in one of two layouts, chosen by the view model's manufacturer
 * flag. The manufacturer layout has a confetti animation and a browse button. The regular layout
 * has a cropped bag image, a success animation, share buttons and two action buttons. onCreate
 * inflates the chosen layout, checks every required view, builds the binding, and wires listeners
 * and LiveData observers. Share clicks go through the view model's ShareHelper, and progress,
 * intents, errors and navigation come back on channels that the activity observes. Back presses
 * and the final navigation both leave with a left-to-right slide.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.lottie.LottieUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.Impact
import app.databinding.LottieButtonHolder
import databinding.PurchaseSuccessBinding
import extensions.navigateToDestinations
import app.util.setOnSafeClickListener as setClickListener
import logging.Logger2
import postpurchase.BaseActivity
import app.purchase.share.PurchaseActivityClickA as BrowseParcelsClickListener
import app.purchase.share.PurchaseActivityClickB as NegativeButtonClickListener
import app.purchase.share.PurchaseActivityClickC as PositiveButtonClickListener
import postpurchase.PurchaseAnimationListener
import com.facebook.CallbackManager
import settings.AppSettings2
import sharing.ShareHelper
import sharing.ShareType
import app.ui.LoadingPopupWindow
import app.util.MainNavigator
import app.util.dpToPx
import app.util.setStatusBarColor

/**
 * Implements OnCancelListener so that a cancelled dialog makes the share buttons clickable again
 * after a share click disabled them.
 */
class PurchaseSuccessActivity : BaseActivity(), DialogInterface.OnCancelListener {
    /**
     * Set only in the regular branch of onCreate. Other code checks isInitialized before using it,
     * except the sharing-error observer, which only that branch registers.
     */
    lateinit var binding: PurchaseSuccessBinding
    /**
     * Set only in the manufacturer branch of onCreate.
     */
    lateinit var bindingManufacturer: LottieButtonHolder
    val viewModel: PurchaseSuccessViewModel by viewModels()
    /**
     * Created on first use. The loading observer, onResume and both back-press paths show or hide
     * it.
     */
    val manager by lazy { LoadingPopupWindow(this) }
    /**
     * Assigned only in the regular branch of onCreate. Share clicks and onActivityResult read it.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Holds every share button added to the row, so share clicks and onCancel can switch their
     * clickability together. It is filled from the local list of the same name in onCreate.
     */
    private val shareButtons = ArrayList<Button>()

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this activity across configuration changes, so the helper built
        // from this activity and its callback manager are dropped here.
        viewModel.shareHelper = null
        viewModel.callbackManager = null
        // Detaches the back callback that onCreate added to the dispatcher.
        backPressCallback.remove()
    }

    /**
     * Hides the loading popup and closes the screen with a slide transition.
     */
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            // Both branches of onCreate register this callback. The constructor flag true makes it
            // active as soon as it is added.
            override fun handleOnBackPressed() {
                manager.hide()
                finish()
                overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            }
        }

    /**
     * Builds one of two layouts depending on isManufacture(). Each branch looks up its required
     * views in a fixed order. The first missing view sets id and falls out of the nesting to the
     * NullPointerException at the end of the branch, while a complete layout returns before that
     * throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(window, this, R.color.surfaces_10)
        // Manufacturer branch: inflates the purchase_success_manufacturer_view layout.
        if (viewModel.isManufacture()) {
            // Inflated without a parent so that it can be passed straight to setContentView.
            val view: View = layoutInflater.inflate(R.layout.purchase_success_manufacturer_view, null, false)
            val id: Int
            // For example, if animationView exists but bottomAnimation does not, id becomes
            // R.id.bottomAnimation and the throw below names that view. Several of these views are
            // only checked here and are not stored in the holder.
            val animationView: LottieAnimationView? = view.findViewById(R.id.animationView)
            if (animationView != null) {
                val bottomAnimation: Guideline? = view.findViewById(R.id.bottomAnimation)
                if (bottomAnimation != null) {
                    val bottomhalf: View? = view.findViewById(R.id.bottomhalf)
                    if (bottomhalf != null) {
                        val btnBrowseParcels: AppCompatButton? = view.findViewById(R.id.btnBrowseParcels)
                        if (btnBrowseParcels != null) {
                            val fullImage: ImageView? = view.findViewById(R.id.fullImage)
                            if (fullImage != null) {
                                val image: ConstraintLayout? = view.findViewById(R.id.image)
                                if (image != null) {
                                    val splitImage: LinearLayout? = view.findViewById(R.id.splitImage)
                                    if (splitImage != null) {
                                        val textLayout: LinearLayout? = view.findViewById(R.id.textLayout)
                                        if (textLayout != null) {
                                            val topAnimation: Guideline? = view.findViewById(R.id.topAnimation)
                                            if (topAnimation != null) {
                                                val tophalfImage: ImageView? = view.findViewById(R.id.tophalfImage)
                                                if (tophalfImage != null) {
                                                    val tvSubTitle: TextView? = view.findViewById(R.id.tvSubTitle)
                                                    if (tvSubTitle != null) {
                                                        val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            // The holder keeps the root plus four views. The
                                                            // cast throws ClassCastException if the layout root
                                                            // is not a ConstraintLayout.
                                                            bindingManufacturer = LottieButtonHolder(
                                                                view as ConstraintLayout,
                                                                animationView,
                                                                btnBrowseParcels,
                                                                fullImage,
                                                                tophalfImage
                                                            )
                                                            setContentView(view)
                                                            // Keeps only the top strip of the box image: the
                                                            // full width, and rows 0 up to 210.dpToPx().
                                                            // createBitmap throws IllegalArgumentException if
                                                            // the decoded image is shorter than that height.
                                                            val bitmapTop =
                                                                BitmapFactory.decodeResource(resources, R.drawable.mnu_purchase_box)
                                                            val destBitmapTop = Bitmap.createBitmap(
                                                                bitmapTop,
                                                                0,
                                                                0,
                                                                bitmapTop.width,
                                                                210.dpToPx()
                                                            )
                                                            bindingManufacturer.rightIcon.setImageBitmap(destBitmapTop)
                                                            // Loads the confetti animation by asset name. When
                                                            // the composition arrives it is set on the view and
                                                            // started 500 ms later; a null composition leaves
                                                            // the view empty.
                                                            LottieUtils.load(this, "mnu_purchase_confetti_box.json")
                                                                .addListener { composition ->
                                                                    if (composition != null) {
                                                                        bindingManufacturer.animationView.setComposition(
                                                                            composition
                                                                        )
                                                                        Handler(Looper.getMainLooper())
                                                                            .postDelayed(
                                                                                {
                                                                                    bindingManufacturer.animationView.playAnimation()
                                                                                },
                                                                                500
                                                                            )
                                                                    }
                                                                }
                                                            // In manufacturer mode only the loading state is
                                                            // observed. The share, navigation and error
                                                            // observers are not registered here.
                                                            subscribeLoadingState()
                                                            // The browse button is the only action in this
                                                            // layout, and its click goes to a listener object
                                                            // that takes this activity.
                                                            val onClickListener =
                                                                BrowseParcelsClickListener(this@PurchaseSuccessActivity)
                                                            bindingManufacturer.actionButton.setClickListener(
                                                                listener = onClickListener
                                                            )
                                                            // In both branches, back handling is registered
                                                            // last, after the layout is in place.
                                                            onBackPressedDispatcher.addCallback(backPressCallback)
                                                            // Returning here skips the missing-view throw below.
                                                            return
                                                        }
                                                        id = R.id.tvTitle
                                                    } else {
                                                        id = R.id.tvSubTitle
                                                    }
                                                } else {
                                                    id = R.id.tophalfImage
                                                }
                                            } else {
                                                id = R.id.topAnimation
                                            }
                                        } else {
                                            id = R.id.textLayout
                                        }
                                    } else {
                                        id = R.id.splitImage
                                    }
                                } else {
                                    id = R.id.image
                                }
                            } else {
                                id = R.id.fullImage
                            }
                        } else {
                            id = R.id.btnBrowseParcels
                        }
                    } else {
                        id = R.id.bottomhalf
                    }
                } else {
                    id = R.id.bottomAnimation
                }
            } else {
                id = R.id.animationView
            }
            // getResourceName gives the full package:id/entry name of the first missing view,
            // which makes the failure message readable.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            // Regular branch: inflates the purchase_success_view layout, which includes the
            // sharing row.
            val view: View = layoutInflater.inflate(R.layout.purchase_success_view, null, false)
            val id: Int
            // Same ordered checks as the manufacturer branch. Here bottomhalf is a Space, and the
            // layout adds two action buttons, a description, a hash tag and a sharing row.
            val animationView: LottieAnimationView? = view.findViewById(R.id.animationView)
            if (animationView != null) {
                val bottomhalf: Space? = view.findViewById(R.id.bottomhalf)
                if (bottomhalf != null) {
                    val btnNegative: Button? = view.findViewById(R.id.btnNegative)
                    if (btnNegative != null) {
                        val btnPositive: Button? = view.findViewById(R.id.btnPositive)
                        if (btnPositive != null) {
                            val description: TextView? = view.findViewById(R.id.description)
                            if (description != null) {
                                val fullImage: ImageView? = view.findViewById(R.id.fullImage)
                                if (fullImage != null) {
                                    val hashTag: TextView? = view.findViewById(R.id.hashTag)
                                    if (hashTag != null) {
                                        val image: ConstraintLayout? = view.findViewById(R.id.image)
                                        if (image != null) {
                                            val sharingLayout: LinearLayout? = view.findViewById(R.id.sharingLayout)
                                            if (sharingLayout != null) {
                                                val splitImage: LinearLayout? = view.findViewById(R.id.splitImage)
                                                if (splitImage != null) {
                                                    val title: TextView? = view.findViewById(R.id.title)
                                                    if (title != null) {
                                                        val tophalfImage: ImageView? = view.findViewById(R.id.tophalfImage)
                                                        if (tophalfImage != null) {
                                                            binding = PurchaseSuccessBinding(
                                                                rootView = view as ConstraintLayout,
                                                                animationView = animationView,
                                                                btnNegative = btnNegative,
                                                                btnPositive = btnPositive,
                                                                description = description,
                                                                fullImage = fullImage,
                                                                hashTag = hashTag,
                                                                sharingLayout = sharingLayout,
                                                                splitImage = splitImage,
                                                                tophalfImage = tophalfImage
                                                            )
                                                            setContentView(view)
                                                            // Created before any share button exists and given
                                                            // to the view model as well, so share calls and
                                                            // onActivityResult use the same instance.
                                                            callbackManager = CallbackManager.Factory.create()
                                                            viewModel.callbackManager = callbackManager
                                                            // Same top-strip crop as the manufacturer branch,
                                                            // but using the bag image. Each share decodes this
                                                            // image again at full size as its background.
                                                            val bitmapTop =
                                                                BitmapFactory.decodeResource(resources, R.drawable.lykkepose)
                                                            val destBitmapTop = Bitmap.createBitmap(
                                                                bitmapTop,
                                                                0,
                                                                0,
                                                                bitmapTop.width,
                                                                210.dpToPx()
                                                            )
                                                            binding.tophalfImage.setImageBitmap(destBitmapTop)
                                                            // The loaded composition goes to a
                                                            // PurchaseAnimationListener built with this
                                                            // activity.
                                                            LottieUtils.load(this, "purchase_success_animation.json")
                                                                .addListener(PurchaseAnimationListener(this))
                                                            //Create share buttons
                                                            val shareHelper = ShareHelper(this)
                                                            // Stored in the view model so that
                                                            // onShareClickedListener can reach it. onDestroy
                                                            // clears it.
                                                            viewModel.shareHelper = shareHelper

                                                            // Buttons are added in the order of the checks
                                                            // below: Facebook, Instagram, Snapchat, Twitter, and
                                                            // finally the generic share, which is always added.
                                                            val shareButtons: ArrayList<Button> = arrayListOf()
                                                            //FACEBOOK
                                                            var hasFacebook = false
                                                            // getApplicationInfo throws NameNotFoundException
                                                            // when the package is not installed, so reaching the
                                                            // next line means the app is present.
                                                            try {
                                                                shareHelper.context.packageManager
                                                                    .getApplicationInfo("com.facebook.katana", 0)
                                                                hasFacebook = true
                                                            } catch (e: PackageManager.NameNotFoundException) {
                                                            }
                                                            // Only installed apps get a button.
                                                            if (hasFacebook) {
                                                                shareButtons.add(
                                                                    shareHelper.createButton(
                                                                        shareType = ShareType.FACEBOOK,
                                                                        buttonIcon = R.drawable.share_button_facebook_purchase
                                                                    )
                                                                )
                                                            }

                                                            //INSTAGRAM
                                                            var hasInstagram = false
                                                            // Same installed-app check as above, this time for
                                                            // Instagram.
                                                            try {
                                                                shareHelper.context.packageManager
                                                                    .getApplicationInfo("com.instagram.android", 0)
                                                                hasInstagram = true
                                                            } catch (e: PackageManager.NameNotFoundException) {
                                                            }
                                                            if (hasInstagram) {
                                                                shareButtons.add(
                                                                    shareHelper.createButton(
                                                                        shareType = ShareType.INSTAGRAM,
                                                                        buttonIcon = R.drawable.share_button_instagram_purchase
                                                                    )
                                                                )
                                                            }

                                                            //SNAPCHAT
                                                            var hasSnapchat = false
                                                            // Same installed-app check as above, this time for
                                                            // Snapchat.
                                                            try {
                                                                shareHelper.context.packageManager
                                                                    .getApplicationInfo("com.snapchat.android", 0)
                                                                hasSnapchat = true
                                                            } catch (e: PackageManager.NameNotFoundException) {
                                                            }
                                                            if (hasSnapchat) {
                                                                shareButtons.add(
                                                                    shareHelper.createButton(
                                                                        shareType = ShareType.SNAPCHAT,
                                                                        buttonIcon = R.drawable.share_button_snapchat_purchase
                                                                    )
                                                                )
                                                            }

                                                            //TWITTER
                                                            var hasTwitter: Boolean
                                                            try {
                                                                shareHelper.context.packageManager
                                                                    .getApplicationInfo("com.twitter.android", 0)
                                                                hasTwitter = true
                                                            } catch (e: PackageManager.NameNotFoundException) {
                                                                hasTwitter = false
                                                            }
                                                            // Twitter is added only if at most two of the three
                                                            // apps above were found. With all three installed,
                                                            // size is 3 and Twitter is skipped; with only
                                                            // Instagram, size is 1 and Twitter is added.
                                                            // Counting the generic button, the row never holds
                                                            // more than four buttons.
                                                            if (hasTwitter && shareButtons.size <= 2) {
                                                                shareButtons.add(
                                                                    shareHelper.createButton(
                                                                        shareType = ShareType.TWITTER,
                                                                        buttonIcon = R.drawable.share_button_twitter_purchase
                                                                    )
                                                                )
                                                            }

                                                            //GENERIC
                                                            shareButtons.add(
                                                                shareHelper.createButton(
                                                                    shareType = ShareType.GENERIC,
                                                                    buttonIcon = R.drawable.share_button_generic_purchase
                                                                )
                                                            )
                                                            // Each button is added to the row, kept in the field
                                                            // list, and routed to onShareClickedListener.
                                                            shareButtons.forEach {
                                                                binding.sharingLayout.addView(it)
                                                                this.shareButtons.add(it)
                                                                it.setOnClickListener(this::onShareClickedListener)
                                                            }

                                                            // These observers are registered only in this
                                                            // branch, which is why subscribeSharingError can use
                                                            // binding without a check.
                                                            subscribeLoadingState()
                                                            subscribeToShareIntent()
                                                            subscribeToNavigation()
                                                            subscribeSharingError()

                                                            // Both action buttons use the safe-click extension,
                                                            // with listener objects that take this activity.
                                                            val onClickListener =
                                                                NegativeButtonClickListener(this@PurchaseSuccessActivity)
                                                            binding.btnNegative.setClickListener(
                                                                listener = onClickListener
                                                            )
                                                            val onClickListener2 =
                                                                PositiveButtonClickListener(this@PurchaseSuccessActivity)
                                                            binding.btnPositive.setClickListener(
                                                                listener = onClickListener2
                                                            )

                                                            // Increases the stored impact's bag count by the
                                                            // QUANTITY argument, or by 0 if it is absent. For
                                                            // example, a stored count of 3 with QUANTITY 2 saves
                                                            // 5. This runs each time this branch of onCreate
                                                            // runs.
                                                            val impact: Impact = AppSettings2.getImpact()
                                                            impact.magicBagCount += viewModel.savedStateHandle.get<Int>(
                                                                "QUANTITY"
                                                            ) ?: 0
                                                            AppSettings2.setImpact(impact)

                                                            onBackPressedDispatcher.addCallback(backPressCallback)
                                                            return
                                                        }
                                                        id = R.id.tophalfImage
                                                    } else {
                                                        id = R.id.title
                                                    }
                                                } else {
                                                    id = R.id.splitImage
                                                }
                                            } else {
                                                id = R.id.sharingLayout
                                            }
                                        } else {
                                            id = R.id.image
                                        }
                                    } else {
                                        id = R.id.hashTag
                                    }
                                } else {
                                    id = R.id.fullImage
                                }
                            } else {
                                id = R.id.description
                            }
                        } else {
                            id = R.id.btnPositive
                        }
                    } else {
                        id = R.id.btnNegative
                    }
                } else {
                    id = R.id.bottomhalf
                }
            } else {
                id = R.id.animationView
            }
            // Reports the first missing view of the regular layout, in the same way as the
            // manufacturer branch.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    /**
     * The loading popup follows the view model's loading state while a share is prepared.
     */
    private fun subscribeLoadingState() {
        // A true value shows the popup anchored to the window's decor view; false hides it.
        viewModel.loadingState.observe(this) { loading ->
            if (loading) manager.showAnchored(window.decorView) else manager.hide()
        }
    }

    private fun subscribeSharingError() {
        // An error hides the whole sharing row and the hash tag. A false value shows the row again
        // but leaves the hash tag as it was.
        viewModel.sharingErrorEvent.observe(this) { isError ->
            binding.sharingLayout.visibility = if (isError) View.GONE else View.VISIBLE
            if (isError) {
                binding.hashTag.visibility = View.GONE
            }
        }
    }

    /**
     * Click handler shared by every share button. It does nothing once onDestroy has cleared the
     * helper.
     */
    private fun onShareClickedListener(view: View) {
        val shareHelper = viewModel.shareHelper ?: return

        //disable the buttons
        for (button in shareButtons) {
            // Every share button stops taking clicks before the URL check, so a second tap cannot
            // start another share. onCancel makes them clickable again.
            button.isClickable = false
        }

        //check the sharing url is valid
        val sharingUrl = viewModel.getSharingUrl()
        // A null or empty SHARING_URL posts an error, which hides the sharing row. The method then
        // returns with the buttons still not clickable.
        if (sharingUrl.isNullOrEmpty()) {
            viewModel.sharingErrorEvent.postValue(true)
            return
        }

        //show the loading
        viewModel.loadingState.postValue(true)

        //do the share
        val shareType = view.tag as? ShareType ?: ShareType.GENERIC
        // The clicked button's tag picks the channel, falling back to GENERIC when the tag is not
        // a ShareType. The bag image is decoded again at full size as the background, and the
        // callback manager from onCreate is passed along with the link.
        shareHelper.shareMedia(
            shareType = shareType,
            backgroundImage = BitmapFactory.decodeResource(resources, R.drawable.lykkepose),
            linkToShare = sharingUrl,
            callbackManager = callbackManager
        )
    }

    private fun subscribeToShareIntent() {
        // Starts whatever intent the share flow posts.
        viewModel.shareIntentEvent.observe(this) { intent ->
            startActivity(intent)
        }
    }

    private fun subscribeToNavigation() {
        // The posted value is ignored; any event triggers goToDestinations.
        viewModel.navigateEvent.observe(this) {
            goToDestinations()
        }
    }

    /**
     * Called when a dialog that uses this activity as its cancel listener is cancelled.
     */
    override fun onCancel(dialog: DialogInterface?) {
        //re-enable the buttons
        for (button in shareButtons) {
            button.isClickable = true
        }
    }

    override fun onBackPressed() {
        // super hands the press to the dispatcher, where backPressCallback is registered and
        // enabled.
        super.onBackPressed()
        manager.hide()
        overridePendingTransition(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right
        )
    }

    override fun onResume() {
        super.onResume()
        // Hides the popup when the screen comes back to the foreground, for example after a share
        // app is closed.
        manager.hide()
    }

    /**
     * Plays the animation of whichever layout was built, 500 ms after the window attaches. The
     * isInitialized checks skip the layout that was not inflated.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!viewModel.isManufacture()){
            if (::binding.isInitialized) {
                Handler(Looper.getMainLooper()).postDelayed({
                    //Start the good job Icon Animation
                    binding.animationView.playAnimation()
                }, 500)
            }
        }else{
            if (::bindingManufacturer.isInitialized) {
                Handler(Looper.getMainLooper()).postDelayed({
                    //Start the good job Icon Animation
                    bindingManufacturer.animationView.playAnimation()
                }, 500)
            }
        }
    }

    /**
     * Chooses where to go after the success screen, based on the manufacturer flag and the launch
     * arguments.
     */
    fun goToDestinations() {
        Logger2.debug("goToDestinations()")
        if (viewModel.isManufacture()) {
            // Manufacturer purchases open the discover destination with the purchase-complete
            // action and the RECEIPT_ID argument, which may be null.
            MainNavigator(this).apply {
                action = MainNavigator.Action.MNU_PURCHASE_COMPLETE
                destination = MainNavigator.Destination.DISCOVER
                id = viewModel.savedStateHandle.get<String>("RECEIPT_ID")
            }.launch()
        } else {
            // getDestinations falls back to a list holding "Nothing", so the empty branch runs
            // only when an empty list was actually passed in.
            val destinations = viewModel.getDestinations()
            if (destinations.isEmpty()) {
                Logger2.debug("goToDestinations() 1")
                finish()
                overridePendingTransition(
                    R.anim.slide_in_from_left_to_right,
                    R.anim.slide_out_from_left_to_right
                )
            } else {
                Logger2.debug("goToDestinations() destinations = $destinations")
                // Passes the receipt ID and the destination list to the navigation extension.
                navigateToDestinations(
                    this,
                    viewModel.savedStateHandle.get<String>("RECEIPT_ID"),
                    destinations
                )
            }
        }
    }

    /**
     * The Facebook SDK delivers share results through onActivityResult, so each result is
     * forwarded to the same callback manager that was given to shareMedia.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //forward the result to the callback manager
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /** The success animation of a regular purchase has loaded: it is set and plays 500 ms later. */
    fun showSuccessAnimation(composition: com.airbnb.lottie.LottieComposition) {
        // Returns in manufacturer mode, where only bindingManufacturer exists.
        if (!::binding.isInitialized) return
        binding.animationView.setComposition(composition)
        Handler(Looper.getMainLooper()).postDelayed({ binding.animationView.playAnimation() }, 500)
    }
}
