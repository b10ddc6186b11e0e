/*
 * Converts an HTML string to styled text with Html.fromHtml using flag 0, the legacy parsing mode.
 */
package app.checkout;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned formatHtml(String s) {
        return Html.fromHtml(s, 0);
    }
}
