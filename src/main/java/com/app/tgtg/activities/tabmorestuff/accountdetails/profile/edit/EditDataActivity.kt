/*
 * Lets the user change one profile value, chosen by the "DATA" extra, and saves it. onCreate reads
 * the field, stores the opening values in an EditState, wires the header and lets setupField show
 * the matching inputs. Text watchers and country taps then decide whether the save button is
 * visible. Saving runs clearErrors, trackClick and submitChanges in that order. The e-mail path
 * only asks the view model for a status, whose answers come back through the two observers to
 * handlers that receive this activity; name, phone and country edit the session user, call
 * updateProfile and either close the screen or restore the old values.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditDataBinding
import app.editdata.EditDataClickHandler
import app.editdata.EmailStatusHandler
import app.editdata.EmailStatusUiHandler
import app.editdata.ComponentActivity2
import app.editdata.initCountryUi
import app.user.UserDataField
import app.util.isInvalidEmail
import app.util.setOnSafeClickListener
import app.util.setVisible
import app.view.onClick
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import kotlinx.coroutines.launch

/**
 * Edits one field of the profile, named by the "DATA" extra (a [UserDataField]): the name, the
 * phone number (dial code and number), the e-mail (changed through a confirmation link) or the
 * country (picked from a list). The header's action button saves.
 */
class EditDataActivity : ComponentActivity2() {

    lateinit var binding: EditDataBinding

    /**
     * On the JVM this property's getter is renamed so it does not clash with the explicit
     * getViewModel below, which returns the same lazily created instance.
     */
    @get:JvmName("requireViewModel")
    val viewModel: EditDataViewModel by viewModels()

    fun getViewModel(): EditDataViewModel = viewModel

    /**
     * Set once in onCreate before any listener is attached; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var editState: EditState

    fun getState(): EditState = editState

    /**
     * Stays null until initCountrySpinner runs, so a country save before the list exists returns
     * from submitChanges without saving.
     */
    private var countryAdapter: CountryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A launch without extras falls back to an empty Bundle, so the field read below is null.
        val extras = intent.extras ?: Bundle()
        val field = extras.getSerializable("DATA") as UserDataField?
        val user = viewModel.sessionManager.user
        // The opening values become the baseline for the save button. With no signed-in user every
        // value is an empty string. Any other field, including none, is treated as the country:
        // initialFirst is the stored country ISO and initialSecond is empty.
        editState = when (field) {
            UserDataField.NAME -> EditState(user?.name.orEmpty(), "", extras)
            UserDataField.PHONE -> EditState(user?.dialCode.orEmpty(), user?.mobile.orEmpty(), extras)
            UserDataField.EMAIL -> EditState(user?.email.orEmpty(), "", extras)
            else -> EditState(user?.countryIso.orEmpty(), "", extras)
        }

        binding.header.backButton.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.header.actionButton.setOnSafeClickListener { onSaveClicked() }
        // Stays hidden until the input differs from the baseline.
        binding.header.actionButton.visibility = View.GONE
        setupField(field)

        viewModel.events.observe(this) {
            setLoading(false)
            EmailStatusUiHandler(this).invoke(it)
        }
        viewModel.state.observe(this) { result ->
            setLoading(false)
            EmailStatusHandler(this).invoke(result)
        }
    }

    private fun setupField(field: UserDataField?) {
        val title = binding.header.titleText
        // The fields are filled before the watchers are attached at the end of setupField, so
        // prefilling never shows the save button.
        binding.firstField.setText(editState.initialFirst)
        binding.secondField.setText(editState.initialSecond)
        val watcher = { _: CharSequence? -> refreshSaveButton(field) }
        when (field) {
            UserDataField.NAME -> {
                title.setText(R.string.edit_data_name)
                binding.secondField.setVisible(false)
            }
            UserDataField.PHONE -> {
                title.setText(R.string.edit_data_phone)
            }
            UserDataField.EMAIL -> {
                title.setText(R.string.edit_data_email)
                binding.firstField.setVisible(false)
                binding.secondField.setVisible(false)
                binding.emailInput.setVisible(true)
                binding.resendEmailBtn.onClick(EditDataClickHandler(this))
                binding.cancelEmailBtn.setOnSafeClickListener {
                    // Cancelling a pending change keeps the current address (request type 3).
                    setLoading(true)
                    viewModel.updateEmail(viewModel.emailStatus.value?.response?.current_email.toString(), 3)
                }
                // The opening status load (type 1) starts with the spinner shown; the observers in
                // onCreate switch it off when the answer arrives.
                setLoading(true)
                viewModel.loadEmailStatus(1)
            }
            else -> {
                title.setText(R.string.edit_data_country)
                binding.firstField.setVisible(false)
                binding.secondField.setVisible(false)
                // This is the baseline for the adapter's row taps, which show the save button only
                // when a different country is picked.
                viewModel.savedCountryIso = editState.initialFirst
                launch { initCountryUi(binding) }
            }
        }
        binding.firstField.addTextChangedListener(SimpleWatcher(watcher))
        binding.secondField.addTextChangedListener(SimpleWatcher(watcher))
        // The e-mail field shows the save button for any non-empty text, without comparing it to
        // the stored address.
        binding.emailInput.addTextChangedListener(SimpleWatcher { binding.header.actionButton.setVisible(!it.isNullOrEmpty()) })
    }

    /**
     * The save button shows only while the input differs from what is stored.
     */
    private fun refreshSaveButton(field: UserDataField?) {
        val first = binding.firstField.text.toString()
        val second = binding.secondField.text.toString()
        // For PHONE both parts must be filled and at least one must differ: with "+45" and
        // "12345678" stored, clearing the number hides the button and changing the code to "+46"
        // shows it. Every other field compares the first input alone, so with "Anna" stored,
        // typing "Ann" shows the button and an empty field hides it.
        val changed = when (field) {
            UserDataField.PHONE -> first.isNotEmpty() && second.isNotEmpty() &&
                (first != editState.initialFirst || second != editState.initialSecond)
            else -> first.isNotEmpty() && first != editState.initialFirst
        }
        binding.header.actionButton.setVisible(changed)
    }

    /**
     * Lists the countries with [selectedIso] marked; tapping one selects it.
     */
    fun initCountrySpinner(selectedIso: String, countries: List<Country>) {
        // The countries are copied into a new ArrayList, so later changes to the caller's list do
        // not reach the adapter.
        val adapter = CountryAdapter(ArrayList(countries), selectedIso)
        countryAdapter = adapter
        binding.countryList.layoutManager = LinearLayoutManager(this)
        binding.countryList.adapter = adapter
    }

    fun setLoading(loading: Boolean) {
        binding.progressBar.setVisible(loading)
        // Disabling the action while loading keeps a second save from starting during a request.
        binding.header.actionButton.isEnabled = !loading
    }

    fun clearErrors() {
        binding.firstField.error = null
        binding.secondField.error = null
        binding.emailInput.error = null
    }

    /**
     * A tap on one of the e-mail buttons ends the typing: the keyboard closes.
     */
    fun trackClick() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the keyboard for the whole window through the root's token, not just for one
        // field.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun prefillEmail(email: String) {
        binding.emailInput.setText(email)
    }

    fun hideEmailChangeUi() {
        binding.cancelEmailBtn.setVisible(false)
    }

    fun showEmailVerifyUi() {
        binding.verifyEmailLayout.setVisible(true)
        binding.resendEmailBtn.setVisible(true)
    }

    /**
     * Asks for a confirmation link to [email]; the outcome comes back through the view model's
     * state.
     */
    fun sendEmailUpdate(email: String) {
        // An invalid address stays in the field with an error, and no request is sent.
        if (email.isInvalidEmail()) {
            setLoading(false)
            binding.emailInput.error = getString(R.string.email_access_invalid)
            return
        }
        setLoading(true)
        viewModel.updateEmail(email, 2)
    }

    fun onSaveClicked() {
        clearErrors()
        trackClick()
        submitChanges()
    }

    /**
     * Saves the edited field. The e-mail goes through its status first (step 2 acts on the typed
     * address); the other fields update the user and close the screen.
     */
    fun submitChanges() {
        // The field kind is read again from the stored extras, which is the same Bundle onCreate
        // used.
        val field = editState.savedState.getSerializable("DATA") as UserDataField?
        if (field == UserDataField.EMAIL) {
            setLoading(true)
            viewModel.loadEmailStatus(2)
            return
        }
        val user = viewModel.sessionManager.user ?: return
        // The previous values are kept because the user object is changed before the request and
        // must be put back if the request fails.
        val oldName = user.name
        val oldDialCode = user.dialCode
        val oldMobile = user.mobile
        val oldCountry = user.country
        when (field) {
            UserDataField.NAME -> user.name = binding.firstField.text.toString().trim()
            UserDataField.PHONE -> {
                user.dialCode = binding.firstField.text.toString().trim()
                user.mobile = binding.secondField.text.toString().trim()
            }
            else -> user.country = countryAdapter?.selectedCountryIso ?: return
        }
        setLoading(true)
        launch {
            try {
                viewModel.updateProfile()
                // The screen closes only after updateProfile returns without throwing.
                finish()
            } catch (e: Exception) {
                user.name = oldName
                user.dialCode = oldDialCode
                user.mobile = oldMobile
                user.country = oldCountry
                setLoading(false)
                Toast.makeText(this@EditDataActivity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The values the screen opened with, and its extras.
     */
    class EditState(
        @JvmField val initialFirst: String,
        @JvmField val initialSecond: String,
        @JvmField val savedState: Bundle,
    )

    /**
     * The country list; the selected row is checked.
     */
    inner class CountryAdapter(
        @JvmField val countries: ArrayList<Country>,
        @JvmField var selectedCountryIso: String?,
    ) : RecyclerView.Adapter<CountryAdapter.Holder>() {

        inner class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as TextView
            return Holder(view)
        }

        override fun getItemCount(): Int = countries.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val country = countries[position]
            holder.textView.text = country.displayName
            (holder.textView as? android.widget.CheckedTextView)?.isChecked = country.iso == selectedCountryIso
            holder.textView.setOnClickListener {
                selectedCountryIso = country.iso
                // Rebinding every row clears the old check mark and sets the new one.
                notifyDataSetChanged()
                binding.header.actionButton.setVisible(selectedCountryIso != viewModel.savedCountryIso)
            }
        }
    }

    /**
     * Text watcher reporting only the new text.
     */
    private class SimpleWatcher(private val onChanged: (CharSequence?) -> Unit) : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        /**
         * Only the changed text is forwarded; the before and after callbacks do nothing.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = onChanged(s)
        override fun afterTextChanged(s: android.text.Editable?) = Unit
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val CLASS_MARKER = 0
    }
}
