/*
 * Contract the listener casts the generated activity component to before injecting.
 */
package app.helpdesk2;

import com.app.tgtg.activities.helpdesk.ui.AnswerActivity;

public interface AnswerActivityInjector {

  void inject(AnswerActivity activity);
}
