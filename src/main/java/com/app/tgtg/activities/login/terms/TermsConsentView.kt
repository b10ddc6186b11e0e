/*
 * Custom layout with a terms checkbox and an optional mail-consent checkbox, which reports their
 * combined state through onChecked. The terms text is a formatted string with four placeholders
 * that applyLinks fills with anchor tags. Each parsed URLSpan is then swapped for a PolicyLinkSpan
 * that opens the country's terms or privacy page inside the app. Setting country unchecks the
 * terms box, and dispatchChecked will not let the box stay checked while no country is set. The
 * host should set country and call applyLinks together, as the activity's updateCountry does.
 */
package com.app.tgtg.activities.login.terms

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.databinding.TermsCheckViewBinding
import com.app.tgtg.model.remote.Country
import settings.AppSettings2
import app.util.isNetworkConnected

class TermsConsentView : ConstraintLayout {

    private var _binding: TermsCheckViewBinding? = null
    private val binding: TermsCheckViewBinding
        get() = _binding!!
    var onChecked: ((Boolean) -> Unit)? = null

    /**
     * The setter unchecks the terms box; if it was checked, its change listener reports the new
     * state.
     */
    var country: Country? = null
        set(value) {
            field = value
            binding.cbTerms.isChecked = false
            // Makes the links in the terms text respond to taps once a country exists.
            value?.let { binding.tvTerms.movementMethod = LinkMovementMethod.getInstance() }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.terms_check_view, this, false)
        addView(view)
        _binding = TermsCheckViewBinding.bind(view)

        binding.cbMailConsent.setOnCheckedChangeListener { _, isChecked -> dispatchChecked(isChecked) }
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked -> dispatchChecked(isChecked) }

        // The placeholders are filled with empty strings, so the text reads plainly and has no
        // links until applyLinks runs.
        binding.tvTerms.text = String.format(resources.getString(R.string.terms_agree_terms_and_conditions), "", "", "", "")
    }

    fun applyLinks(activity: Activity, termsUrl: String, privacyUrl: String) {
        // links setup
        var htmlString = String.format(resources.getString(R.string.terms_agree_terms_and_conditions), "<a href='$termsUrl'>", "</a>", "<a href='$privacyUrl'>", "</a>")
        // The flags overload exists from API 24; older devices use the single-argument form.
        val fromHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlString)
        }
        val spannable = SpannableString(fromHtml)

        binding.tvTerms.setLinkTextColor(ContextCompat.getColor(context, R.color.neutral_80))
        // Replace each link with a span that opens it inside the app
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { link ->
            val url = link.url
            // Each replacement span keeps the original link's start and end, so the same words
            // stay clickable.
            val span = PolicyLinkSpan(activity, url)
            val start = spannable.getSpanStart(link)
            val end = spannable.getSpanEnd(link)
            // The old URLSpan is removed so that only the in-app span handles the click.
            spannable.removeSpan(link)
            spannable.setSpan(span, start, end, 0)
        }
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.text = spannable
        // The checkbox description uses the link-free text so that it reads without tag markup.
        binding.cbTerms.contentDescription = String.format(resources.getString(R.string.terms_agree_terms_and_conditions), "", "", "", "")
    }

    /**
     * With the terms box visible, value is ignored and both boxes are reported combined; otherwise
     * the changed box's own value is passed on.
     */
    fun dispatchChecked(value: Boolean) {
        if (binding.cbTerms.visibility == View.VISIBLE) {
            country ?: run { // no country chosen yet, so signing up isn't possible: clear the checkbox
                // Unchecking fires this listener again; the country check returns again, so
                // onChecked is not called while no country is set.
                binding.cbTerms.isChecked = false
                return
            }
            onChecked?.invoke(binding.cbMailConsent.isChecked && binding.cbTerms.isChecked)
        } else {
            onChecked?.invoke(value)
        }
    }

    /**
     * Inner so it can read the view's current country and context when a link is clicked.
     */
    inner class PolicyLinkSpan(private val activity: Activity, url: String?): URLSpan(url) {
        override fun onClick(widget: View) {
            country ?: run {
                Toast.makeText(activity, R.string.terms_choose_country_toast, Toast.LENGTH_LONG).show()
                return
            }
            if (context.isNetworkConnected()) {
                // The clicked URL is matched against the country's URLs; if both are equal, the
                // privacy branch wins, and a URL matching neither does nothing.
                when (url) {
                    country!!.privacyUrl -> AppSettings2.openWebPage(activity, "privacy", url, R.string.webview_privacy_title, false)
                    country!!.termsUrl -> AppSettings2.openWebPage(activity, "termsAndConditions", url, R.string.webview_terms_and_condition_title, false)
                }
            } else {
                Toast.makeText(activity, R.string.generic_error_unable_to_connect_to_internet_please_try_again_later, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * When false, the consent box is hidden and checked, so the combined state equals the terms
     * box; when true, it is shown unchecked.
     */
    fun setMailConsentMode(isSignup: Boolean) {
        binding.cbMailConsent.isChecked = !isSignup
        binding.cbMailConsent.visibility = if (isSignup) View.VISIBLE else View.GONE
        binding.tvMailConsent.visibility = if (isSignup) View.VISIBLE else View.GONE
    }

    /** The combined state the checked listener is told: both boxes ticked. */
    val isAccepted: Boolean
        get() = binding.cbMailConsent.isChecked && binding.cbTerms.isChecked

    /**
     * Making the terms box visible switches dispatchChecked to reporting the combined state.
     */
    fun showTermsCheckbox() {
        binding.cbTerms.visibility = View.VISIBLE
        binding.tvTerms.visibility = View.VISIBLE
    }

    /**
     * Sets the listener told the combined checked state.
     */
    @JvmName("setOnCheckedListener")
    fun setOnChecked(listener: (Boolean) -> Unit) {
        onChecked = listener
    }

    /**
     * Sets the country whose terms are shown; the terms box is cleared.
     */
    @JvmName("applyCountry")
    fun setCountry(value: Country?) {
        country = value
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
