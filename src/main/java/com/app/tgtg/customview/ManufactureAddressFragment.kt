/*
 * Shows a checkout address form and turns it into a UserAddress for the parent fragment.
 * onCreateView inflates the layout, checks that every expected child view exists and packs them
 * into a FormBinding. onViewCreated reads the item, an optional server validation response and an
 * optional address from the arguments. It marks the fields the server rejected, switches to the
 * street and house number layout for NL and prefills the fields. The continue button runs the
 * validate methods, which attach text watchers on their first run only. It then either hands a
 * UserAddress to the parent fragment's AddressDetailsListener or sends the failing field names to
 * analytics.
 */
package app.ui

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.browsefilter.FocusChangeHandler
import app.data.local.UserDataManager
import app.databinding.FormBinding
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.AddressField
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.util.setOnSafeClickListener as clicks
import logging.Logger2
import settings.AppSettings2
import viewext.highlight

class AddressDetailsFragment : HiltFragment() {

    /**
     * Must be set before onViewCreated runs. It supplies the phone country code suggestion from
     * the user settings, and the user's name, phone, email and country code, which are used when
     * the cached address lacks them.
     */
    lateinit var userDataManager: UserDataManager
    /**
     * Must be set before onViewCreated runs. It records the screen event with its "Prefilled" flag
     * and the list of missing fields after a failed submit.
     */
    lateinit var eventTrackingManager: EventTrackingManager

    /** True while the soft keyboard covers the form (KeyboardVisibilityListener shows the spacer then). */
    @JvmField var keyboardVisible = false
    /**
     * Read from the "item" argument. The ISO code of its store's pickup country sets countryCode
     * and is copied into the submitted address. A null item ends setup early through
     * onMissingItem.
     */
    var item: Item? = null
    var wasShown = false
    /**
     * Stays false until the continue button has run its first validation pass. While it is false,
     * each validate method adds text watchers, so watchers are attached once and do not pile up on
     * later clicks.
     */
    var watchersAttached = false
    /**
     * ISO code of the pickup country. The value "NL" switches prefilling, validation and the
     * submitted fields to street name plus house number; any other value uses the address1 and
     * address2 fields.
     */
    var countryCode = ""
    /**
     * Address passed in the "userAddress" argument. In each field it takes priority over the
     * cached address when prefilling.
     */
    var userAddress: UserAddress? = null
    /**
     * Assigned in onCreateView. Every other method reads views through it, so none may run before
     * the view is created.
     */
    lateinit var binding: FormBinding
    /**
     * Emptied in onDestroyView, so no view references are kept after the view hierarchy is
     * destroyed.
     */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Must be implemented by the parent fragment, which this class casts to it directly. This file
     * calls onBackClicked from the back button, onAddressSubmitted with a validated address, and
     * onMissingItem when no item was passed.
     */
    interface AddressDetailsListener {
        fun onBackClicked()
        fun onAddressSubmitted(userAddress: UserAddress)
        fun onMissingItem()
        fun onAddressUpdated(userAddress: UserAddress)
    }

    /**
     * Marks a field that the server rejected: it sets the error background, shows the generic
     * invalid-input message on the layout and highlights the layout. A null layout gets only the
     * background change and the focus handler.
     */
    fun showFieldError(
        field: EditText,
        layout: NoChangingBackgroundTextInputLayout?
    ) {
        field.setBackgroundResource(R.drawable.checkout_address_background_error)
        layout?.error = resources.getString(R.string.mnu_checkout_address_invalid_input)
        layout?.highlight()

        // A view holds a single focus listener, so this replaces any listener the field had
        // before.
        field.onFocusChangeListener = FocusChangeHandler(layout, 1)
    }

    fun validateEmail(): Boolean {
        val binding = binding
        var isValid = true

        // The email watcher is the only one created with checkEmptiness set.
        if (!watchersAttached) {
            addValidationWatcher(
                this,
                binding.tilEmail,
                binding.etEmail,
                checkEmptiness = true
            )
        }

        // A null editable counts as empty here, the same as "".
        if (binding.etEmail.text?.toString().isNullOrEmpty()) {
            binding.tilEmail.error =
                context?.getString(R.string.mnu_checkout_address_validation_content)
            binding.tilEmail.highlight()
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background_error)
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.text.toString())
                .matches()
        ) {
            binding.tilEmail.error =
                context?.getString(R.string.mnu_checkout_address_validation_email)
            binding.tilEmail.highlight()
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background_error)
            isValid = false
        } else {
            // Clearing the error and restoring the normal background removes a mark left by an
            // earlier failed attempt.
            binding.tilEmail.error = null
            binding.etEmail.setBackgroundResource(R.drawable.checkout_address_background)
        }

        return isValid
    }

    /**
     * Checks that input, and secondInput when given, are non-empty. The error message goes on the
     * one layout they share. The String parameter is only a tag: "houseNumber" is the one value
     * that changes behaviour. For example, input "12" with an empty secondInput gives false and
     * marks only secondInput red.
     */
    fun validateRequired(
        context: String,
        layout: TextInputLayout?,
        input: EditText,
        secondInput: EditText?
    ): Boolean {
        if (!watchersAttached) {
            // When there are two fields, each gets its own watcher with the other field as
            // partner, so typing in either field re-checks the pair.
            addValidationWatcher(this, layout, input, secondInput)

            if (secondInput != null) {
                addValidationWatcher(this, layout, secondInput, input)
            }
        }

        var isValid = true
        if (input.text?.toString().isNullOrEmpty()) {
            input.setBackgroundResource(R.drawable.checkout_address_background_error)
            isValid = false
        } else {
            input.setBackgroundResource(R.drawable.checkout_address_background)
            isValid = true
        }

        var isValidSecondary = true
        if (secondInput != null) {
            if (secondInput.text?.toString().isNullOrEmpty()) {
                secondInput.setBackgroundResource(R.drawable.checkout_address_background_error)
                isValidSecondary = false
            } else {
                secondInput.setBackgroundResource(R.drawable.checkout_address_background)
                isValidSecondary = true
            }
        }

        if (!isValid || (secondInput != null && !isValidSecondary)) {
            // The let block ignores the tag. this.context is needed because the parameter shadows
            // the fragment's context, and the message is null if the fragment is detached.
            layout?.error = context.let { context ->
                this.context?.getString(R.string.mnu_checkout_address_validation_content)
            }

            // Only the house number tag adds 2 dp of bottom padding to additionLabelLayout when
            // the field is empty. Nothing in this class removes that padding later.
            if (context == "houseNumber") {
                binding.additionLabelLayout.setPadding(
                    0,
                    0,
                    0,
                    dpToPx(2)
                )
            }
            layout?.highlight()
        } else {
            layout?.error = null
        }
        return (isValid && (secondInput == null || isValidSecondary))
    }

    /**
     * Both phone watchers get no layout and checkFormat set, because phone errors appear in the
     * shared phoneValidationLabel and not as a TextInputLayout error. The result is true only when
     * both the country code and the number match their patterns.
     */
    fun validatePhone(): Boolean {
        if (!watchersAttached) {
            addValidationWatcher(
                this,
                null,
                binding.etPhone,
                checkFormat = true
            )
            addValidationWatcher(
                this,
                null,
                binding.etCountryCode,
                checkFormat = true
            )
        }

        // Country code is one to four digits only, with no spaces. For example, "45" matches and
        // "12345" does not.
        val country = Pattern.compile("^([0-9]{1,4})$")
        // Allows an optional prefix of one to three digits, with or without brackets, then 4 to 14
        // digits or spaces, with spaces allowed at either end. For example, "12 34 56 78" matches,
        // while "123" fails because fewer than four characters are left for the main group.
        val phone = Pattern.compile("^\\s*(?:[(]*(\\d{1,3})[)]*)?([0-9 ]{4,14})\\s*$")
        var isCountryValid = false
        var isPhoneValid = false

        // The gate strips all but digits and spaces, yet the pattern runs on the raw text. Text of
        // only spaces therefore passes the gate and then fails the match.
        if (digitsOnly(binding.etCountryCode.text.toString()).isNotEmpty()) {
            isCountryValid = country.matcher(binding.etCountryCode.text).matches()
        }

        // An empty phone field leaves isPhoneValid false, so a number is required.
        if (binding.etPhone.text?.isNotEmpty() == true) {
            isPhoneValid = phone.matcher(binding.etPhone.text).matches()
        }

        if (isCountryValid) {
            binding.etCountryCode.setBackgroundResource(R.drawable.checkout_address_background)
        } else {
            binding.etCountryCode.setBackgroundResource(R.drawable.checkout_address_background_error)
        }

        if (isPhoneValid) {
            binding.etPhone.setBackgroundResource(R.drawable.checkout_address_background)
        } else {
            binding.etPhone.setBackgroundResource(R.drawable.checkout_address_background_error)
        }

        // INVISIBLE keeps the label's space in the layout, so showing or hiding it does not shift
        // the fields.
        binding.phoneValidationLabel.visibility = if (isCountryValid && isPhoneValid) View.INVISIBLE
        else View.VISIBLE

        return (isCountryValid && isPhoneValid)
    }

    /**
     * Inflates the layout without attaching it to the container. It looks up each child view by ID
     * and throws a NullPointerException naming the resource if any is missing. It then builds the
     * FormBinding from the found views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the super call is discarded.
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(
            R.layout.checkout_address_view, container,
            false
        )

        // Every view of the layout must be present, otherwise inflating fails
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val additionLabelLayout = findRequiredView<LinearLayout>(R.id.additionLabelLayout)
        // Lookups whose result is not kept exist only to prove that the view is present.
        findRequiredView<LinearLayout>(R.id.address1Container)
        val address2Container = findRequiredView<LinearLayout>(R.id.address2Container)
        val addressOneLabel = findRequiredView<TextView>(R.id.addressOneLabel)
        findRequiredView<TextView>(R.id.addressTwoLabel)
        val addressTwoLabelOptionalLabel =
            findRequiredView<TextView>(R.id.addressTwoLabelOptionalLabel)
        val bottomCorrectionLayout = findRequiredView<FrameLayout>(R.id.bottomCorrectionLayout)
        val btnContinue = findRequiredView<Button>(R.id.btnContinue)
        findRequiredView<TextView>(R.id.cityLabel)
        val countryError = findRequiredView<TextView>(R.id.countryError)
        findRequiredView<TextView>(R.id.countryLabel)
        findRequiredView<TextView>(R.id.emailLabel)
        val etAddressOne = findRequiredView<TextInputEditText>(R.id.etAddressOne)
        val etAddressTwo = findRequiredView<TextInputEditText>(R.id.etAddressTwo)
        val etCity = findRequiredView<EditText>(R.id.etCity)
        val etCountry = findRequiredView<TextInputEditText>(R.id.etCountry)
        val etCountryCode = findRequiredView<EditText>(R.id.etCountryCode)
        val etEmail = findRequiredView<TextInputEditText>(R.id.etEmail)
        val etHouseNumber = findRequiredView<EditText>(R.id.etHouseNumber)
        val etHouseNumberAddition = findRequiredView<EditText>(R.id.etHouseNumberAddition)
        val etName = findRequiredView<TextInputEditText>(R.id.etName)
        val etPhone = findRequiredView<EditText>(R.id.etPhone)
        val etPostalCode = findRequiredView<EditText>(R.id.etPostalCode)
        val houseAdditionOptionalLabel = findRequiredView<TextView>(R.id.houseAdditionOptionalLabel)
        val ibBack = findRequiredView<ImageButton>(R.id.ibBack)
        findRequiredView<LinearLayout>(R.id.labelAddressTwoLayout)
        findRequiredView<TextView>(R.id.nameLabel)
        findRequiredView<ConstraintLayout>(R.id.nestedView)
        val nlAddressLayout = findRequiredView<LinearLayout>(R.id.nlAddressLayout)
        findRequiredView<TextView>(R.id.nlHouseAdditionLabel)
        findRequiredView<TextView>(R.id.nlHouseNumberLabel)
        findRequiredView<TextView>(R.id.phoneLabel)
        val phoneValidationLabel = findRequiredView<TextView>(R.id.phoneValidationLabel)
        findRequiredView<TextView>(R.id.postalCodeLabel)
        // The root of the layout must be a ConstraintLayout, otherwise this cast throws.
        val rootLayout = view as ConstraintLayout
        findRequiredView<ScrollView>(R.id.scrollView)
        val tilAddressOne = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilAddressOne)
        val tilAddressTwo = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilAddressTwo)
        val tilCityName = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilCityName)
        val tilCountryCode = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilCountryCode)
        val tilEmail = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilEmail)
        val tilHouseNumber = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilHouseNumber)
        val tilHouseNumberAddition =
            findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilHouseNumberAddition)
        val tilName = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilName)
        val tilPostalCode = findRequiredView<NoChangingBackgroundTextInputLayout>(R.id.tilPostalCode)
        // This ID comes from a library's R class. Only its presence is checked.
        findRequiredView<TextView>(com.appboy.R.id.title)

        // The arguments are positional and must follow the FormBinding constructor's order.
        // rootLayout is passed twice, both first and in a later slot.
        binding = FormBinding(
            rootLayout,
            additionLabelLayout,
            address2Container,
            addressOneLabel,
            addressTwoLabelOptionalLabel,
            bottomCorrectionLayout,
            btnContinue,
            countryError,
            etAddressOne,
            etAddressTwo,
            etCity,
            etCountry,
            etCountryCode,
            etEmail,
            etHouseNumber,
            etHouseNumberAddition,
            etName,
            etPhone,
            etPostalCode,
            houseAdditionOptionalLabel,
            ibBack,
            nlAddressLayout,
            phoneValidationLabel,
            rootLayout,
            tilAddressOne,
            tilAddressTwo,
            tilCityName,
            tilCountryCode,
            tilEmail,
            tilHouseNumber,
            tilHouseNumberAddition,
            tilName,
            tilPostalCode,
        )

        return rootLayout
    }

    /**
     * Clears the cache once the view is gone, because its entries belong to the destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Runs in this order: item check, marking of server-rejected fields, country setup,
     * prefilling, click listeners, keyboard listener, key listeners, then the screen event. Each
     * step from server marking onward uses binding, and the address steps need countryCode, which
     * is set before them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.item = requireArguments().getParcelable("item")

        // Without an item the parent is told and every later setup step is skipped. The cast
        // throws if the parent does not implement AddressDetailsListener.
        if (this.item == null) {
            (parentFragment as AddressDetailsListener).onMissingItem()
            return
        }

        // Stays true unless the chosen source holds neither address1 nor streetName.
        var prefilled = true

        if (arguments != null && requireArguments().containsKey("validationResponse")) {
            // Mark the fields that the server reported as invalid
            val userAddressValidationResponse =
                requireArguments().getParcelable<UserAddressValidationResponse>(
                    "validationResponse"
                )

            userAddressValidationResponse?.let {
                // Only an explicit false triggers marking and the dialog; null or true skips both.
                if (userAddressValidationResponse.addressValid != null &&
                    userAddressValidationResponse.addressValid == false
                ) {
                    val invalidFields = userAddressValidationResponse.invalidFieldsList

                    // Each listed field is marked once. The phone fields use phoneValidationLabel
                    // and PhoneFocusHandler instead of showFieldError. Fields not matched by any
                    // branch are ignored.
                    if (!invalidFields.isNullOrEmpty()) {
                        invalidFields.forEach { field ->
                            with(binding) {
                                when (field) {
                                    AddressField.NAME -> showFieldError(etName, tilName)

                                    AddressField.PHONE_NUMBER -> {
                                        etPhone.setBackgroundResource(R.drawable.checkout_address_background_error)
                                        phoneValidationLabel.visibility = View.VISIBLE
                                        phoneValidationLabel.text =
                                            resources.getString(R.string.mnu_checkout_address_invalid_input)
                                        etPhone.onFocusChangeListener =
                                            PhoneFocusHandler(this)
                                    }

                                    AddressField.PHONE_COUNTRY_CODE -> {
                                        etCountryCode.setBackgroundResource(R.drawable.checkout_address_background_error)
                                        phoneValidationLabel.visibility = View.VISIBLE
                                        phoneValidationLabel.text =
                                            resources.getString(R.string.mnu_checkout_address_invalid_input)
                                        etCountryCode.onFocusChangeListener =
                                            PhoneFocusHandler(this)
                                    }

                                    AddressField.ADDRESS_LINE1 -> showFieldError(
                                        etAddressOne,
                                        tilAddressOne
                                    )

                                    AddressField.ADDRESS_LINE2 -> showFieldError(
                                        etAddressTwo,
                                        tilAddressTwo
                                    )

                                    AddressField.EMAIL -> showFieldError(etEmail, tilEmail)

                                    AddressField.HOUSE_NUMBER -> showFieldError(
                                        etHouseNumber,
                                        tilHouseNumber
                                    )

                                    AddressField.POSTAL_CODE -> showFieldError(
                                        etPostalCode,
                                        tilPostalCode
                                    )

                                    AddressField.CITY -> showFieldError(etCity, tilCityName)

                                    // In the NL layout the street name is typed into etAddressOne,
                                    // so STREET_NAME and ADDRESS_LINE1 mark the same field.
                                    AddressField.STREET_NAME -> showFieldError(
                                        etAddressOne,
                                        tilAddressOne
                                    )

                                    AddressField.HOUSE_NUMBER_ADDITION -> showFieldError(
                                        etHouseNumberAddition,
                                        tilHouseNumberAddition
                                    )

                                    else -> {}
                                }
                            }
                        }
                    }

                    // Shown whenever the server reported the address as invalid, even if the
                    // invalid field list is null or empty. The secondary button runs
                    // NotifyAddressListenerAction with this fragment.
                    val alertDialog = AlertDialogBuilder(requireActivity())
                    alertDialog.setTitle(R.string.mnu_checkout_address_validation_dialog_title)
                    alertDialog.setMessage(R.string.mnu_checkout_address_validation_dialog_body)
                    alertDialog.setPrimaryButton(R.string.mnu_checkout_address_server_validation_btn_primary)
                    alertDialog.setPrimaryAction(NoOpAction)
                    alertDialog.setSecondaryButton(R.string.mnu_checkout_address_server_validation_btn_secondary)
                    alertDialog.secondaryAction = NotifyAddressListenerAction(this)
                    alertDialog.parentView = binding.root
                    alertDialog.show()
                }
            }
        }

        // The !! throws if any link from item to isoCode is null.
        countryCode = item?.store?.storeLocation?.address?.pickupCountry?.isoCode!!.toString()

        // A Locale with an empty language gives the country name in the device's default locale,
        // for example "Netherlands" for "NL" on an English device.
        val country = Locale("", countryCode).displayCountry

        // NL hides the second address line, shows the house number row and relabels the first line
        // for the street name.
        if ("NL" == countryCode) {
            binding.address2Container.visibility = View.GONE
            binding.nlAddressLayout.visibility = View.VISIBLE
            binding.addressOneLabel.text = getString(R.string.mnu_checkout_address_address_1_nl)
            binding.etAddressOne.hint = getString(R.string.mnu_checkout_address_street_name_hint)
            binding.etPostalCode.hint = "1234 AB"
        }

        // The same formatted optional label is used for both address line two and the house number
        // addition.
        binding.addressTwoLabelOptionalLabel.text =
            getString(R.string.mnu_checkout_address_optional_label_format).format(
                getString(
                    R.string.mnu_checkout_address_optional_label
                )
            )
        binding.houseAdditionOptionalLabel.text =
            getString(R.string.mnu_checkout_address_optional_label_format).format(
                getString(
                    R.string.mnu_checkout_address_optional_label
                )
            )
        // Stretches the country code prefix view to the layout's full height and centres its text.
        val prefixTextView = binding.tilCountryCode.prefixTextView
        val layoutParams = prefixTextView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        prefixTextView.layoutParams = layoutParams
        binding.tilCountryCode.prefixTextView.gravity = Gravity.CENTER

        // Argument values win over the cached address. Phone and name fall back to the cache only
        // when the argument value is null or empty.
        if (arguments != null && requireArguments().containsKey("userAddress")) {
            userAddress = requireArguments().getParcelable("userAddress")
            val address = AppSettings2.getCachedAddress()
            Logger2.debug("Args | Address -> $userAddress | Cache -> $address")

            val phone = if (!userAddress?.phone.isNullOrEmpty())
                userAddress?.phone
            else
                address.phone

            // This first value is always overwritten by the branch below.
            var userAddressName = userAddress?.name

            if (!userAddress?.name.isNullOrEmpty()) {
                userAddressName = userAddress?.name
            } else {
                userAddressName = address.name
            }

            binding.etName.setText(userAddressName)
            binding.etPhone.setText(digitsOnly(phone))
            binding.etCountryCode.hint =
                userDataManager.getUserSettings().phoneCountryCodeSuggestion

            // Later assignments override earlier ones, so the priority is argument, then cache,
            // then user, then settings suggestion. For example, with suggestion "45", no user
            // code, cached "31" and no argument, the field gets "31".
            var code: String? = userDataManager.getUserSettings().phoneCountryCodeSuggestion
            val userCode = userDataManager.getUser().phoneCountryCode
            if (!userCode.isNullOrEmpty()) {
                code = userCode
            }

            val cachedCode = address.phoneCountryCode
            if (!cachedCode.isNullOrEmpty()) {
                code = cachedCode
            }

            if (!userAddress?.phoneCountryCode.isNullOrEmpty()) {
                code = userAddress?.phoneCountryCode
            }

            binding.etCountryCode.setText(digitsOnly(code))

            // These fields check only for null, so an empty string in the argument beats a cached
            // value. For example, an argument email of "" leaves the field blank.
            binding.etEmail.setText(if (userAddress?.email != null) userAddress?.email else address.email)
            // The argument address is the primary source and the cached address is the fallback.
            fillAddressFields(userAddress, address)
            binding.etAddressTwo.setText(if (userAddress?.address2 != null) userAddress?.address2 else address.address2)
            binding.etPostalCode.setText(if (userAddress?.postalCode != null) userAddress?.postalCode else address.postalCode)
            binding.etCity.setText(if (userAddress?.city != null) userAddress?.city else address.city)

            // Checks only the argument address: a cached address1 or streetName does not make
            // prefilled true here.
            if (userAddress?.address1 == null && userAddress?.streetName == null) {
                prefilled = false
            }
        } else {
            // Without an address argument the cache comes first, then the user's own data.
            val address = AppSettings2.getCachedAddress()
            binding.etName.setText(
                address.name ?: run {
                    userDataManager.getUser().name
                }
            )
            binding.etPhone.setText(
                digitsOnly(
                    address.phone ?: run {
                        userDataManager.getUser().phoneNumber
                    }
                )
            )
            binding.etCountryCode.hint =
                userDataManager.getUserSettings().phoneCountryCodeSuggestion
            // Country code priority here is cache, then user, then settings suggestion.
            val suggestion = userDataManager.getUserSettings().phoneCountryCodeSuggestion
            val userCode = userDataManager.getUser().phoneCountryCode
            val code = if (!userCode.isNullOrEmpty()) userCode else suggestion
            val cachedCode = address.phoneCountryCode
            binding.etCountryCode.setText(
                digitsOnly(if (!cachedCode.isNullOrEmpty()) cachedCode else code)
            )
            binding.etEmail.setText(
                address.email ?: run {
                    userDataManager.getUser().email
                }
            )
            // The cache is the only source for the address lines here.
            fillAddressFields(address, null)
            binding.etAddressTwo.setText(address.address2)
            binding.etPostalCode.setText(address.postalCode)
            binding.etCity.setText(address.city)

            if (address.address1 == null && address.streetName == null) {
                prefilled = false
            }
        }

        with(binding) {
            ibBack.clicks {
                (parentFragment as AddressDetailsListener).onBackClicked()
            }

            // Every validator runs before the results are combined. There is no short-circuit, so
            // one click marks all bad fields and, on the first click, attaches every watcher.
            btnContinue.clicks {
                val name = validateRequired("name", tilName, etName, null)
                val email = validateEmail()
                val postalcode = validateRequired("postal", tilPostalCode, etPostalCode, null)
                val city = validateRequired("city", tilCityName, etCity, null)
                val phone = validatePhone()
                var street = false
                var address = false
                var housenumber = false

                // For NL, street is true only when both the street field and the house number are
                // filled. Elsewhere street and address hold the same result.
                if ("NL" == countryCode) {
                    housenumber = validateRequired(
                        "houseNumber",
                        tilHouseNumber,
                        etHouseNumber,
                        null
                    )
                    address =
                        validateRequired("addressNl", tilAddressOne, etAddressOne, null)

                    if (address && housenumber) {
                        street = true
                    }
                } else {
                    street = validateRequired("addressDk", tilAddressOne, etAddressOne, null)
                    address = street
                }

                // Set only after every validator has run once, so each watcher is added exactly
                // one time.
                watchersAttached = true

                if (street && postalcode && name && city && address && phone && email) {
                    // The constructor takes positional arguments. For NL, etAddressOne goes into
                    // the street field and the house number fields are filled; for other countries
                    // it goes into address1 and address2. The country code is taken from the item
                    // again, with the same !! rule.
                    val userAddress = UserAddress(
                        etName.text.toString(),
                        etEmail.text.toString(),
                        null,
                        null,
                        if ("NL" == countryCode) null else etAddressOne.text.toString(),
                        if ("NL" == countryCode) null else etAddressTwo.text.toString(),
                        etCity.text.toString(),
                        null,
                        etPostalCode.text.toString(),
                        item?.store?.storeLocation?.address?.pickupCountry?.isoCode!!.toString(),
                        if ("NL" == countryCode) etAddressOne.text.toString() else null,
                        if ("NL" == countryCode) etHouseNumber.text.toString() else null,
                        if ("NL" == countryCode) etHouseNumberAddition.text.toString() else null
                    )

                    // The phone and its country code are sent only when a phone number was typed.
                    // digitsOnly keeps spaces, so "12 34" is sent as typed.
                    val phoneText = etPhone.text
                    if (phoneText != null && phoneText.toString().isNotEmpty()) {
                        userAddress.phone = digitsOnly(phoneText.toString())
                        userAddress.phoneCountryCode = digitsOnly(etCountryCode.text.toString())
                    }

                    // Replaces the house number from the constructor with its digits only, so
                    // "12a" becomes "12". An empty field keeps the constructor's value.
                    if (etHouseNumber.visibility == View.VISIBLE) {
                        val houseNumber = etHouseNumber.text

                        if (houseNumber != null && houseNumber.isNotEmpty())
                            userAddress.houseNumber = digitsOnly(houseNumber.toString())
                    }

                    // Sets address2 for any country whenever the field has text.
                    val address2 = etAddressTwo.text

                    if (address2 != null && address2.toString().isNotEmpty()) {
                        userAddress.address2 = address2.toString()
                    }
                    (parentFragment as AddressDetailsListener).onAddressSubmitted(userAddress)
                } else {
                    // Collects names for the failed checks. NL reports "Street" and "House_Number"
                    // separately; other countries report "Address".
                    val errors = ArrayList<String>()

                    if (!name) {
                        errors.add("Name")
                    }

                    if (!email) {
                        errors.add("Email")
                    }

                    if (!postalcode) {
                        errors.add("Postal_Code")
                    }

                    if (!city) {
                        errors.add("City")
                    }

                    if ("NL" == countryCode) {
                        if (!address) {
                            errors.add("Street")
                        }
                        if (!housenumber) {
                            errors.add("House_Number")
                        }
                    } else {
                        if (!street) {
                            errors.add("Address")
                        }
                    }

                    if (!phone) {
                        errors.add("Phone")
                    }
                    // Sent under the attribute "Missing" as the full list of names.
                    if (errors.isNotEmpty()) {
                        eventTrackingManager.trackEventWithAttribute(
                            AnalyticsAction.SCREEN_CHECKOUT_ADDRESS_ERRORS, "Missing", errors
                        )
                    }
                }
            }

            // The country cannot be edited here. Tapping the field only shows an error text
            // formatted with the pickup country's name.
            etCountry.clicks {
                countryError.text =
                    getString(R.string.mnu_checkout_address_country_error).format(country)
            }
        }

        binding.etCountry.hint = country
        // Recomputed on every global layout pass of formLayout.
        binding.formLayout.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(binding, this)
        )

        // Neither a sign nor a decimal point is allowed, so the keyboard types only digits.
        // Prefilled text set by setText can still contain spaces.
        binding.etCountryCode.keyListener = DigitsKeyListener.getInstance(false, false)
        binding.etPhone.keyListener = DigitsKeyListener.getInstance(false, false)

        // Reports whether the form started with an address line or street name.
        eventTrackingManager.trackEventWithAttribute(
            AnalyticsAction.SCREEN_CHECKOUT_ADDRESS,
            "Prefilled",
            prefilled
        )
    }

    /**
     * Fills each field from the primary address, then the secondary, then "". For example, with a
     * primary streetName of null and a secondary of "Main", etAddressOne gets "Main". NL fills the
     * street and house number fields; other countries fill only address1.
     */
    fun fillAddressFields(userAddress: UserAddress?, secondaryUserAddress: UserAddress?) {
        with(binding) {
            if ("NL" == countryCode) {
                etAddressOne.setText(
                    userAddress?.streetName
                        ?: secondaryUserAddress?.streetName
                        ?: ""
                )

                etHouseNumber.setText(
                    userAddress?.houseNumber
                        ?: secondaryUserAddress?.houseNumber
                        ?: ""
                )

                etHouseNumberAddition.setText(
                    userAddress?.houseNumberAddition
                        ?: secondaryUserAddress?.houseNumberAddition
                        ?: ""
                )
            } else {
                etAddressOne.setText(
                    userAddress?.address1
                        ?: secondaryUserAddress?.address1
                        ?: ""
                )
            }
        }
    }

    companion object {
        const val NONE = 0

        /**
         * Each call adds a new ValidationTextWatcher, and TextWatchers accumulate on an EditText.
         * Callers therefore guard these calls with watchersAttached.
         */
        fun addValidationWatcher(
            listener: AddressDetailsFragment,
            layout: TextInputLayout?,
            primaryInput: EditText,
            secondaryInput: EditText? = null,
            checkEmptiness: Boolean = false,
            checkFormat: Boolean = false
        ) {
            primaryInput.addTextChangedListener(
                ValidationTextWatcher(
                    checkEmptiness,
                    listener,
                    checkFormat,
                    layout,
                    primaryInput,
                    secondaryInput
                )
            )
        }

        /**
         * Removes every character that is not a digit or a space from a string.
         *
         * @param string The string.
         * @return The string with only digits and spaces, or an empty string for null.
         */
        fun digitsOnly(string: String?): String {
            // For example, "+45 (12) 34" becomes "45 12 34".
            val regularExpression = "[^0-9 ]"
            val pattern = Pattern.compile(regularExpression)
            val matcher: Matcher? = string?.let { pattern.matcher(it) }
            return matcher?.replaceAll("") ?: ""
        }
    }
}
