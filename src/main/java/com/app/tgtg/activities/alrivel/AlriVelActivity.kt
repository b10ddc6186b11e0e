/*
 * Hosts the store signup screens in one navigation graph. onCreate sets the layout and toolbar
 * title, then registers a back handler that finishes the whole activity. It then picks the graph's
 * start destination from the SKIP_INTRO extra and attaches the graph to the NavHostFragment's
 * controller. onDestroy removes the back handler again.
 */
package com.app.tgtg.activities.alrivel

import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.R
import signup.BaseActivity
import app.util.finishActivity

/**
 * Represents the activity for the store signup flow
 **/
class AlriVelActivity : BaseActivity() {
    /**
     * This handler is enabled from the start, so system back closes the activity instead of
     * popping fragments off the graph's back stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(
                this@AlriVelActivity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_signup_view)
        findViewById<TextView>(R.id.tvToolbarTitle).text =
            resources.getString(R.string.join_tgtg_toolbar_title)
        setupToolbar()

        onBackPressedDispatcher.addCallback(backPressedCallback)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.store_signup_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.join_tgtg_navigation)
        // SKIP_INTRO set to true starts at the name step and skips the main intro; a missing extra
        // counts as false.
        if (intent.getBooleanExtra("SKIP_INTRO", false)) {
            graph.setStartDestination(R.id.alriVelNameFragment)
        } else {
            graph.setStartDestination(R.id.alriVelMainFragment)
        }
        val controller: NavController = navHostFragment.navController
        // The start destination has to be set on the graph before setGraph, because the controller
        // navigates to it as soon as the graph is attached.
        controller.setGraph(graph, null)

    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

}
