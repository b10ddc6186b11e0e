// Stand-in for the Facebook SDK's SensitiveUserDataUtils (shrunk in the app build): views that may
// hold personal data (password, e-mail, phone or postal-address inputs) are left out of scans.
package filters;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

public final class ViewFilter {
    private ViewFilter() {
    }

    public static boolean isExcluded(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView text = (TextView) view;
        int variation = text.getInputType() & InputType.TYPE_MASK_VARIATION;
        return text.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod
                || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                || (text.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE;
    }
}
