/*
 * Shows a dialog that lists the cookie details parcelled under "Details" in its arguments: a
 * title, an intro text, then each group's header followed by one CookieItemView per item.
 * onCreateView inflates the binding, onViewCreated fills it and wires the back button, and onStart
 * sizes the window to 90% of the screen. If there are no arguments at all, the fragment shows an
 * error toast and dismisses itself.
 */
package app.login.cookies

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.databinding.NavBarBaseBinding
import app.itemview.MultiClickListener
import app.util.dpToPx
import com.app.tgtg.R
import consent.CookiesDetails
import textstyle.TextStyler
import widgets.CookieItemView

class CookiesDetailFragment : DialogFragment() {
    private val cache = LinkedHashMap<Int, View>()
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be touched before the view
     * exists.
     */
    private var binding: NavBarBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NavBarBaseBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onStart() {
        super.onStart()
        // Each side is scaled and truncated: a 2400×1080 screen gives 2160 px height and 972 px
        // width.
        val desiredHeight = (getDisplayMetrics(requireContext()).heightPixels * 0.9).toInt()
        val desiredWidth = (getDisplayMetrics(requireContext()).widthPixels * 0.9).toInt()

        // The window is null until the dialog exists, so both window calls are skipped silently in
        // that case.
        dialog?.window?.setLayout(desiredWidth, desiredHeight)

        // A transparent window background leaves only the inflated layout visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments exist but hold no "Details", the list stays empty and the dialog is not
        // dismissed.
        arguments?.let {
            val details = it.getParcelable<CookiesDetails>("Details")
            binding!!.apply {
                // Clearing first keeps a rebuilt view from duplicating rows.
                contentLayout.removeAllViews()
                details?.let {
                    titleText.setText(details.title)
                    // The header comes first; each group's own header text is added right before
                    // that group's items.
                    contentLayout.addView(createBodyTextView(details.header))
                    details.groups.forEach { group ->
                        contentLayout.addView(createBodyTextView(group.header))
                        group.items.forEach {
                            val itemView = CookieItemView(requireActivity())
                            itemView.setTitle(it)
                            contentLayout.addView(itemView)
                        }
                    }
                    contentLayout.requestLayout()
                }
            }
        } ?: let {
            Toast.makeText(
            requireContext(),
            getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT
            ).show()
            dismiss()
        }
        // The back button is wired on both paths, including after an error dismissal.
        binding!!.backButton.setOnClickListener(MultiClickListener(2, this))
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Metrics come from the default display, not from the window this dialog is in.
        val defaultDisplay: Display = windowManager.defaultDisplay
        defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    fun createBodyTextView(bodyText: Int) : TextView {
        return TextView(requireActivity()).apply {
            setText(bodyText)
            TextStyler.setTextAppearance(this, R.style.body_bold_green)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins are given in dp and converted to pixels: 16 on each side, 8 above and 6
                // below.
                setMargins(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(6))
            }
        }
    }
}
