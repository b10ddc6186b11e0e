/*
 * Turns editor actions on the email field into a submit by clicking the host view's submit button,
 * so the Enter key and the done action go through the same click listener as a tap.
 */
package app.postpurchase.email;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
   public final EmailPromptView host;

   public EmailEditorActionListener(final EmailPromptView host) {
      this.host = host;
   }

   @Override
   public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
      final EmailPromptView promptView = this.host;
      // A released Enter key or the IME "done" action submits the email
      if ((event == null || event.getAction() != 1 || event.getKeyCode() != 66) && actionId != 6) {
         // Returns true here too, so every editor action on this field counts as handled even when
         // nothing is submitted.
         return true;
      } else {
         promptView.binding.submitButton.performClick();
         return true;
      }
   }
}
