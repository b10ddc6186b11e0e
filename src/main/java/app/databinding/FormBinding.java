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

/**
 * A plain holder of the form's views. It extends nothing, keeps no dirty flags, and sets each
 * field once in the constructor.
 */
public final class FormBinding {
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
    public final FrameLayout progressFrame;
    public final ConstraintLayout rootLayout;
    public final Button submitButton;
    public final TextView titleText;

    /**
     * The 33 arguments are assigned purely by position, and none is checked for null. The numbers
     * in the parameter names do not follow position. textView5 is the 20th argument and becomes
     * bottomHelpText, while textView4 is the 23rd and becomes optionsText. Several inputs arrive
     * both as a TextInputEditText and as an EditText, such as firstNameInput and firstNameField.
     * Because many neighbours share a type, swapping two of them still compiles but fills the
     * wrong field. The nine NoChangingBackgroundTextInputLayout arguments map in order, from
     * firstNameLayout through footerLayout.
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
    }
}
