/*
 * Handles the keyboard action key for two screens, chosen by caseId. For the browse search field,
 * the IME "done" action (6) passes the field's current text to the view's update listener, if one
 * is set, and then returns false so the TextView still runs its default handling. For the profile
 * edit screen, every event is reported as handled (true), and changes are submitted only for a
 * released Enter key or "done".
 */
package app.browsefilter;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    // 0: browse search field, otherwise: profile edit screen.
    public final int caseId;
    /**
     * Cast to BrowseSearchViewExp or EditDataActivity according to caseId, so a callback of the
     * wrong type throws ClassCastException on the first action.
     */
    public final KeyEvent.Callback target;

    public EditorActionHandler(KeyEvent.Callback callback, int i) {
        this.caseId = i;
        this.target = callback;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.caseId;
        KeyEvent.Callback callback = this.target;
        switch (i2) {
            case 0:
                BrowseSearchViewExp browseSearchViewExp = (BrowseSearchViewExp) callback;
                int i3 = BrowseSearchViewExp.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(browseSearchViewExp, "this$0");
                // Only "done" counts here, so other actions and plain key events fall through to
                // return false.
                if (i == 6) {
                    String obj2 = browseSearchViewExp.getBinding().searchText.getText().toString();
                    Function1 function1 = browseSearchViewExp.getOnUpdateListener();
                    // With no listener set, the text is read and then dropped.
                    if (function1 != null) {
                        function1.invoke(obj2);
                        break;
                    }
                }
                break;
            default:
                EditDataActivity editDataActivity = (EditDataActivity) callback;
                int i4 = EditDataActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(editDataActivity, "this$0");
                // Submits on a released Enter key or the IME "done" action.
                if ((keyEvent == null || keyEvent.getAction() != 1 || keyEvent.getKeyCode() != 66) && i != 6) {
                    // Returns true even when nothing was submitted, so the editor treats every
                    // action here as consumed.
                    return true;
                }
                editDataActivity.submitChanges();
                return true;
        }
        return false;
    }
}
