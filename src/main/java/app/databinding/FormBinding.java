/*
 * Holds the views of a form made of text inputs, labels, a continue button and a back button, each
 * under more than one field name. The two ConstraintLayout arguments are the exception to this
 * pattern. Every other constructor argument is stored twice: once under a name in the later block
 * (rootLayout to titleText) and once under a layout-id name (additionLabelLayout to
 * tilPostalCode). Both names point to the same object, so a change made through one is seen
 * through the other. Nothing is looked up here; the caller must pass views already found, in the
 * exact argument order.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
    // The same views under their layout ids, the names AddressDetailsFragment uses.
    public final LinearLayout additionLabelLayout;
    public final LinearLayout address2Container;
    public final TextView addressOneLabel;
    public final TextView addressTwoLabelOptionalLabel;
    public final FrameLayout bottomCorrectionLayout;
    public final Button btnContinue;
    public final TextView countryError;
    /**
     * Same object as firstNameInput, since both come from the ninth constructor argument.
     */
    public final TextInputEditText etAddressOne;
    public final TextInputEditText etAddressTwo;
    public final EditText etCity;
    public final TextInputEditText etCountry;
    public final EditText etCountryCode;
    public final TextInputEditText etEmail;
    public final EditText etHouseNumber;
    public final EditText etHouseNumberAddition;
    public final TextInputEditText etName;
    public final EditText etPhone;
    public final EditText etPostalCode;
    public final TextView houseAdditionOptionalLabel;
    public final ImageButton ibBack;
    /**
     * Same LinearLayout as innerLayout (the 22nd argument).
     */
    public final LinearLayout nlAddressLayout;
    public final TextView phoneValidationLabel;
    public final NoChangingBackgroundTextInputLayout tilAddressOne;
    public final NoChangingBackgroundTextInputLayout tilAddressTwo;
    public final NoChangingBackgroundTextInputLayout tilCityName;
    public final NoChangingBackgroundTextInputLayout tilCountryCode;
    public final NoChangingBackgroundTextInputLayout tilEmail;
    public final NoChangingBackgroundTextInputLayout tilHouseNumber;
    public final NoChangingBackgroundTextInputLayout tilHouseNumberAddition;
    public final NoChangingBackgroundTextInputLayout tilName;
    public final NoChangingBackgroundTextInputLayout tilPostalCode;
    /**
     * This block names the same views as the layout-id block above. For example, addressField and
     * etHouseNumberAddition are both the sixteenth argument, editText4.
     */
    public final EditText addressField;
    public final NoChangingBackgroundTextInputLayout addressLayout;
    public final TextView bottomHelpText;
    public final ImageButton closeMeBtn;
    public final EditText confirmField;
    public final NoChangingBackgroundTextInputLayout confirmLayout;
    public final LinearLayout containerLayout;
    public final EditText emailField;
    public final TextInputEditText emailInput;
    public final NoChangingBackgroundTextInputLayout emailLayout;
    public final TextView errorText;
    public final NoChangingBackgroundTextInputLayout extraLayout;
    public final LinearLayout fieldsLayout;
    public final EditText firstNameField;
    public final TextInputEditText firstNameInput;
    public final NoChangingBackgroundTextInputLayout firstNameLayout;
    public final NoChangingBackgroundTextInputLayout footerLayout;
    /**
     * The only field holding the second ConstraintLayout (the 24th argument); no layout-id name
     * refers to it.
     */
    public final ConstraintLayout formLayout;
    public final TextView helperText;
    public final LinearLayout innerLayout;
    public final TextInputEditText lastNameInput;
    public final NoChangingBackgroundTextInputLayout lastNameLayout;
    public final TextView optionsText;
    public final EditText passwordField;
    public final TextInputEditText passwordInput;
    public final NoChangingBackgroundTextInputLayout passwordLayout;
    public final EditText phoneField;
    public final TextInputEditText phoneInput;
    public final NoChangingBackgroundTextInputLayout phoneLayout;
    /**
     * The same FrameLayout as bottomCorrectionLayout and keyboardSpacer, so a height set through
     * keyboardSpacer is also seen through progressFrame.
     */
    public final FrameLayout progressFrame;
    /**
     * The first constructor argument; root and getRoot() return this same view.
     */
    public final ConstraintLayout rootLayout;
    public final Button submitButton;
    public final TextView titleText;
    /** The form's root, under the name KeyboardVisibilityListener reads. */
    public final ConstraintLayout root;
    /**
     * The spacer under the fields that KeyboardVisibilityListener sizes to the keyboard's height
     * while the keyboard is shown (bottomCorrectionLayout; its parent is a LinearLayout).
     */
    public final FrameLayout keyboardSpacer;

    /**
     * Arguments are stored by position with no checks, and a null argument is stored as null.
     * Swapping two arguments of the same type puts the wrong view under both of their names
     * without error. The nine NoChangingBackgroundTextInputLayout arguments go in order to
     * firstNameLayout through footerLayout, and to tilAddressOne through tilPostalCode.
     */
    public FormBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, FrameLayout frameLayout, Button button, TextView textView3, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, EditText editText, TextInputEditText textInputEditText3, EditText editText2, TextInputEditText textInputEditText4, EditText editText3, EditText editText4, TextInputEditText textInputEditText5, EditText editText5, EditText editText6, TextView textView5, ImageButton imageButton, LinearLayout linearLayout3, TextView textView4, ConstraintLayout constraintLayout2, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout2, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout3, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout4, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout5, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout6, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout7, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout8, NoChangingBackgroundTextInputLayout noChangingBackgroundTextInputLayout9) {
        this.rootLayout = constraintLayout;
        this.containerLayout = linearLayout;
        this.fieldsLayout = linearLayout2;
        this.titleText = textView;
        this.errorText = textView2;
        this.progressFrame = frameLayout;
        this.submitButton = button;
        this.helperText = textView3;
        this.firstNameInput = textInputEditText;
        this.lastNameInput = textInputEditText2;
        this.firstNameField = editText;
        this.emailInput = textInputEditText3;
        this.emailField = editText2;
        this.phoneInput = textInputEditText4;
        this.phoneField = editText3;
        this.addressField = editText4;
        this.passwordInput = textInputEditText5;
        this.confirmField = editText5;
        this.passwordField = editText6;
        this.bottomHelpText = textView5;
        this.closeMeBtn = imageButton;
        this.innerLayout = linearLayout3;
        this.optionsText = textView4;
        this.formLayout = constraintLayout2;
        this.firstNameLayout = noChangingBackgroundTextInputLayout;
        this.lastNameLayout = noChangingBackgroundTextInputLayout2;
        this.emailLayout = noChangingBackgroundTextInputLayout3;
        this.phoneLayout = noChangingBackgroundTextInputLayout4;
        this.addressLayout = noChangingBackgroundTextInputLayout5;
        this.passwordLayout = noChangingBackgroundTextInputLayout6;
        this.confirmLayout = noChangingBackgroundTextInputLayout7;
        this.extraLayout = noChangingBackgroundTextInputLayout8;
        this.footerLayout = noChangingBackgroundTextInputLayout9;
        // The layout-id names start here. Each takes the same argument as one of the fields above,
        // in the same argument order.
        this.additionLabelLayout = linearLayout;
        this.address2Container = linearLayout2;
        this.addressOneLabel = textView;
        this.addressTwoLabelOptionalLabel = textView2;
        this.bottomCorrectionLayout = frameLayout;
        this.btnContinue = button;
        this.countryError = textView3;
        this.etAddressOne = textInputEditText;
        this.etAddressTwo = textInputEditText2;
        this.etCity = editText;
        this.etCountry = textInputEditText3;
        this.etCountryCode = editText2;
        this.etEmail = textInputEditText4;
        this.etHouseNumber = editText3;
        this.etHouseNumberAddition = editText4;
        this.etName = textInputEditText5;
        this.etPhone = editText5;
        this.etPostalCode = editText6;
        this.houseAdditionOptionalLabel = textView5;
        this.ibBack = imageButton;
        this.nlAddressLayout = linearLayout3;
        this.phoneValidationLabel = textView4;
        // The first input layout argument, also stored as firstNameLayout; tilPostalCode below is
        // the ninth, also footerLayout.
        this.tilAddressOne = noChangingBackgroundTextInputLayout;
        this.tilAddressTwo = noChangingBackgroundTextInputLayout2;
        this.tilCityName = noChangingBackgroundTextInputLayout3;
        this.tilCountryCode = noChangingBackgroundTextInputLayout4;
        this.tilEmail = noChangingBackgroundTextInputLayout5;
        this.tilHouseNumber = noChangingBackgroundTextInputLayout6;
        this.tilHouseNumberAddition = noChangingBackgroundTextInputLayout7;
        this.tilName = noChangingBackgroundTextInputLayout8;
        this.tilPostalCode = noChangingBackgroundTextInputLayout9;
        // These two add a third name for the first argument and for the sixth (frameLayout).
        this.root = constraintLayout;
        this.keyboardSpacer = frameLayout;
    }

    /** The form's root layout, as a view binding's root. */
    public ConstraintLayout getRoot() {
        // Gives the first constructor argument, the same view as rootLayout and root.
        return rootLayout;
    }
}
