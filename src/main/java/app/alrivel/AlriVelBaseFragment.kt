/*
 * Base screen for the sign-up flow hosted in AlriVelActivity. Every screen shares one view model,
 * and helpers post navigation ids, loading flags and errors into it. onViewCreated observes those
 * events to navigate, show or hide a loading popup, or show a toast. System back presses and the
 * toolbar back button both go through handleBackNavigation, and the system callback is active only
 * between onStart and onStop.
 */
package app.alrivel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.api.error.ApiException2
import app.contactus.ContactUsForm
import app.contactus.TopicList
import app.livedata.event.observeEvent
import app.ui.LoadingPopupWindow
import app.util.HttpErrors
import app.util.isAccessibilityTouchEnabled
import com.app.tgtg.R
import com.app.tgtg.activities.alrivel.AlriVelActivity
import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

open class AlriVelBaseFragment(
    @LayoutRes layoutResId: Int
) : ImpressionEvent(layoutResId) {

    /**
     * Activity Toolbar
     */
    lateinit var toolbar: View

    private var progressDialog: LoadingPopupWindow? = null

    // Shared with the other sign-up screens through the join navigation graph
    val viewModel: AlriVelViewModel by run {
        // Lazy, so the nav controller lookup waits until the view model is first read; by then the
        // fragment must sit in a NavHost whose back stack contains the join graph.
        val backStackEntry = lazy { findNavController().getBackStackEntry(R.id.join_tgtg_navigation) }
        createViewModelLazy(
            AlriVelViewModel::class,
            { backStackEntry.value.viewModelStore },
            { backStackEntry.value.defaultViewModelCreationExtras },
            { defaultViewModelProviderFactory }
        )
    }

    /**
     * Created enabled; onStart adds it and onStop removes it, so a stopped screen does not keep
     * catching back presses meant for the screen now shown.
     */
    private val onBackInvokedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val navController = this@AlriVelBaseFragment.findNavController()
            val requireActivity = this@AlriVelBaseFragment.requireActivity()
            handleBackNavigation(navController, requireActivity)
        }
    }

    override fun onStart() {
        super.onStart()

        // Added without a lifecycle owner, so the explicit remove() in onStop is what detaches it.
        requireActivity().onBackPressedDispatcher.addCallback(onBackInvokedCallback)
    }

    override fun onStop() {
        onBackInvokedCallback.remove()
        super.onStop()
    }

    private val _viewCache = mutableMapOf<Int, View>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Resolves the hosting activity from the context; the cast throws if the host is not
        // AlriVelActivity, and the toolbar is read from the activity, not from the fragment
        // layout.
        val activity: AlriVelActivity = FragmentComponentManager.findActivity(context) as AlriVelActivity
        toolbar = activity.findViewById<View>(R.id.toolbar)

        // Move accessibility focus to the screen title
        if (requireContext().isAccessibilityTouchEnabled()) {
            (view.findViewById<View>(com.appboy.R.id.title) as TextView).apply {
                requestFocus()
                announceForAccessibility(text)
            }
        }

        // Id 321 leaves the nav graph and opens the contact form activity with a store-suggestion
        // topic and request code 1000; any other id is handed to the NavController.
        viewModel.navigationEvents.observeEvent(viewLifecycleOwner) { destinationId ->
            if (destinationId == 321) {
                val contactActivity = FragmentComponentManager.findActivity(context) as Activity
                val entryData = ContactUsForm(topic = TopicList.STORE_SUGGESTION)
                val intent = Intent(contactActivity, ContactUsActivity::class.java)
                intent.putExtra("entryData", entryData)
                contactActivity.startActivityForResult(intent, 1000)
                contactActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            } else {
                findNavController().navigate(destinationId)
            }
        }

        viewModel.loadingState.observeEvent(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Built once, on the first loading event, then reused for every later show and
                // hide.
                if (progressDialog == null) {
                    progressDialog = LoadingPopupWindow(requireContext())
                }

                // Anchored to this fragment's root view.
                progressDialog?.showAnchored(this@AlriVelBaseFragment.view)
            } else {
                progressDialog?.hide()
            }
        }

        // Only an ApiException2 whose code is EMAIL_ALREADY_IN_USE gets its own message; any other
        // throwable, including other API codes, shows the generic error.
        viewModel.error.observeEvent(viewLifecycleOwner) { throwable ->
            if (throwable is ApiException2 && throwable.code == "EMAIL_ALREADY_IN_USE") {
                Toast.makeText(
                    context,
                    R.string.generic_error_email_already_in_use,
                    Toast.LENGTH_LONG
                ).show()
            }
            else Toast.makeText(context, R.string.generic_err_undefined_error, Toast.LENGTH_LONG).show()
        }

        // Uses the same handler as the system back callback, so both back paths behave alike.
        val imageButton: ImageButton = activity.findViewById<View>(R.id.toolbar).findViewById(R.id.ivToolbarBack)
        HttpErrors.setClickHandler(imageButton) {
            val navController: NavController = findNavController()
            val fragmentActivity: FragmentActivity = requireActivity()
            handleBackNavigation(navController, fragmentActivity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cached views belong to the destroyed hierarchy, so they are dropped together with it.
        clearViewCache()
    }

    open fun clearViewCache() {
        _viewCache.clear()
    }

    companion object {
        /**
         * Does nothing when the activity is null or no view has focus; "input_method" is the input
         * method service name.
         */
        fun hideKeyboard(activity: FragmentActivity?) {
            if (activity != null) {
                if (activity.currentFocus != null) {
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                }
            }
        }

        // Navigates up; when there is nothing left to go back to, the sign-up activity is closed
        fun handleBackNavigation(
            navController: NavController,
            activity: FragmentActivity
        ) {
            // navigateUp returns false when no up destination is left; the finish then slides left
            // to right, the reverse of the forward animation.
            if (!navController.navigateUp()) {
                activity.finish()
                activity.overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right
                )
            }
        }
    }
}
