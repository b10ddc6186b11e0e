/*
 * Builds the profile screen. It inflates the layout, looks up each required child view by id and
 * wires the found views into a ProfileViewBinding, or fails naming the first id it could not find.
 * Once bound, it registers a back handler, observes the view model's userData LiveData to refresh
 * the email breadcrumb, and attaches a click action to each menu item. onStart refills userData
 * from the view model's user store, which feeds the observers added in onCreate. onResume
 * recomputes the breadcrumb directly and reads the lateinit binding, so it depends on onCreate
 * having finished without throwing.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile

import com.adyen.checkout.issuerlist.CaseDispatchObserver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.customview.MenuItemView
import databinding.ProfileViewBinding
import databinding.ToolbarBinding
import app.util.setOnSafeClickListener as onClick
import profile.BaseActivity
import app.profile.EditCountryClickAction
import app.profile.EditEmailClickAction
import app.profile.EditNameClickAction
import app.profile.EditPhoneClickAction
import app.profile.LogoutDialogClickAction
import app.profile.OpenSolbeNiaClickAction
import app.profile.OpenNotificationSettingsClickAction
import app.profile.OpenPrivacyClickAction
import app.ui.ServerPickerPopup
import userdata.UserDataField
import app.util.finishActivity
import app.util.setStatusBarColor
import views.ViewFinder as ViewLookup

class ProfileActivity : BaseActivity() {

    /**
     * Assigned only near the end of a successful onCreate. Reading it earlier, or after onCreate
     * threw, fails with an uninitialized-property error.
     */
    lateinit var binding: ProfileViewBinding
    val viewModel: ProfileViewModel by viewModels()
    /**
     * Created enabled, so each back press routed through the dispatcher finishes this screen via
     * finishActivity until onDestroy removes the callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@ProfileActivity)
        }
    }

    companion object {
        /** Unused int marker that a shared observer lambda reads. */
        const val initialCount = 0

        /**
         * Starts EditDataActivity with the chosen field under the "DATA" extra.
         * overridePendingTransition is called right after startActivity so the slide animations
         * apply to this launch.
         */
        fun openEditData(activity: ProfileActivity, data: UserDataField) {
            val intent = Intent(activity, EditDataActivity::class.java)
            intent.putExtra("DATA", data)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Inflated with no parent and attachToRoot false, so the view stays detached until
        // setContentView attaches it below.
        val view = layoutInflater.inflate(R.layout.profile_view, null, false)
        // Resolves each child view in turn; the id of the first missing one is reported below
        var id = R.id.miCountry
        val miCountry = ViewLookup.findChildViewById(view, R.id.miCountry) as MenuItemView?
        if (miCountry != null) {
            id = R.id.miEmail
            val miEmail = ViewLookup.findChildViewById(view, R.id.miEmail) as MenuItemView?
            if (miEmail != null) {
                id = R.id.miLogout
                val miLogout = ViewLookup.findChildViewById(view, R.id.miLogout) as MenuItemView?
                if (miLogout != null) {
                    id = R.id.miName
                    val miName = ViewLookup.findChildViewById(view, R.id.miName) as MenuItemView?
                    if (miName != null) {
                        id = R.id.miNotificationSettings
                        val miNotificationSettings = ViewLookup.findChildViewById(view, R.id.miNotificationSettings) as MenuItemView?
                        if (miNotificationSettings != null) {
                            id = R.id.miPhoneNumber
                            val miPhoneNumber = ViewLookup.findChildViewById(view, R.id.miPhoneNumber) as MenuItemView?
                            if (miPhoneNumber != null) {
                                id = R.id.miPrivacy
                                val miPrivacy = ViewLookup.findChildViewById(view, R.id.miPrivacy) as MenuItemView?
                                if (miPrivacy != null) {
                                    id = R.id.miUnlockedStores
                                    val miUnlockedStores = ViewLookup.findChildViewById(view, R.id.miUnlockedStores) as MenuItemView?
                                    if (miUnlockedStores != null) {
                                        id = R.id.alriVel
                                        // alriVel, tvAccountHeader and tvPersonalDetailsHeader are
                                        // only checked for presence and are not passed into the
                                        // binding.
                                        if ((ViewLookup.findChildViewById(view, R.id.alriVel) as ConstraintLayout?) != null) {
                                            id = R.id.svMenuItems
                                            val svMenuItems = ViewLookup.findChildViewById(view, R.id.svMenuItems) as ScrollView?
                                            if (svMenuItems != null) {
                                                id = R.id.toolbar
                                                val toolbarView = ViewLookup.findChildViewById<View>(view, R.id.toolbar)
                                                if (toolbarView != null) {
                                                    // The toolbar is an included layout, so the found
                                                    // view gets its own ToolbarBinding instead of being
                                                    // stored as a plain view.
                                                    val toolbar = ToolbarBinding.bind(toolbarView)
                                                    id = R.id.tvAccountHeader
                                                    if ((ViewLookup.findChildViewById(view, R.id.tvAccountHeader) as TextView?) != null) {
                                                        id = R.id.tvPersonalDetailsHeader
                                                        if ((ViewLookup.findChildViewById(view, R.id.tvPersonalDetailsHeader) as TextView?) != null) {
                                                            id = R.id.tvVersion
                                                            val tvVersion = ViewLookup.findChildViewById(view, R.id.tvVersion) as TextView?
                                                            if (tvVersion != null) {
                                                                // The layout root must be a LinearLayout; any other
                                                                // root type throws ClassCastException here, even
                                                                // after every child was found.
                                                                val root = view as LinearLayout
                                                                binding = ProfileViewBinding(root, miCountry, miEmail, miLogout, miName,
                                                                        miNotificationSettings, miPhoneNumber, miPrivacy, miUnlockedStores,
                                                                        svMenuItems, toolbar, tvVersion)
                                                                setContentView(root)
                                                                onBackPressedDispatcher.addCallback(backPressedCallback)
                                                                // The argument is true when the email is unverified
                                                                // or an email change request is active. For example,
                                                                // verified with no pending request gives false. Both
                                                                // flags are read fresh from the store, not from the
                                                                // emitted value.
                                                                viewModel.userData.observe(this) {
                                                                    binding.miEmail.setEmailBreadcrumb(!viewModel.userDataStore.getUserSettings().isUserEmailVerified || viewModel.userDataStore.getUserSettings().hasActiveEmailChangeRequest)
                                                                }

                                                                // A second observer on the same LiveData; both
                                                                // observers run for each emitted value.
                                                                viewModel.userData.observe(this, CaseDispatchObserver(5, this))
                                                                binding.toolbar.titleText.setText(R.string.profile_toolbar_title)

                                                                ServerPickerPopup(this, binding.tvVersion)
                                                                binding.miName.onClick(EditNameClickAction(this))
                                                                binding.miEmail.onClick(EditEmailClickAction(this))
                                                                binding.miPhoneNumber.onClick(EditPhoneClickAction(this))
                                                                binding.miCountry.onClick(EditCountryClickAction(this))

                                                                binding.miNotificationSettings.onClick(OpenNotificationSettingsClickAction(this))
                                                                binding.miUnlockedStores.onClick(OpenSolbeNiaClickAction(this))
                                                                binding.miPrivacy.onClick(OpenPrivacyClickAction(this))
                                                                binding.miLogout.onClick(LogoutDialogClickAction(this))

                                                                // onBackPressed goes through the activity's back
                                                                // dispatcher, so this button ends in the same
                                                                // finishActivity call as the system back action.
                                                                binding.toolbar.backButton.setOnClickListener { onBackPressed() }

                                                                setStatusBarColor(window, this, R.color.neutral_10)
                                                                setupScrollBehavior(binding.toolbar.toolbar, binding.svMenuItems)
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. id then holds the id that was being looked
        // up; for example, a missing miName reports the resource name of R.id.miName.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        // Detaches the back callback from the dispatcher before the activity is torn down.
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Applies the same breadcrumb rule as the observer, so the indicator is recomputed on
        // every resume whether or not userData emits.
        binding.miEmail.setEmailBreadcrumb(!viewModel.userDataStore.getUserSettings().isUserEmailVerified || viewModel.userDataStore.getUserSettings().hasActiveEmailChangeRequest)
    }

    override fun onStart() {
        super.onStart()
        // postValue delivers on the main thread later, so the onCreate observers receive the
        // stored user once this activity is started. This runs on every start, including returns
        // from EditDataActivity.
        viewModel.userData.postValue(viewModel.userDataStore.user)
    }
}
