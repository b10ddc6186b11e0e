/*
 * Watches layout passes of the fragment's root view and tells the fragment when the soft keyboard
 * appears or goes away. It compares the visible display frame with the root height, and
 * fragment.keyboardVisible keeps repeated layouts from firing the same callback twice.
 */
package app.locationpicker;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final LocationPickerFragment fragment;

    public KeyboardLayoutListener(final LocationPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        final LocationPickerFragment fragment = this.fragment;
        final Rect rect = new Rect();
        fragment.getRootView().getWindowVisibleDisplayFrame(rect);
        final int height = fragment.getRootView().getRootView().getHeight();
        // The keyboard counts as shown when it covers more than 15% of the height.
        if (height - rect.bottom > height * 0.15) {
            if (fragment.keyboardVisible) {
                return;
            }
            fragment.onKeyboardShown();
            // The flag changes only after the callback, so while onKeyboardShown runs the fragment
            // still reads the old state.
            fragment.keyboardVisible = true;
        }
        else {
            if (!fragment.keyboardVisible) {
                return;
            }
            fragment.onKeyboardHidden();
            fragment.keyboardVisible = false;
        }
    }
}
