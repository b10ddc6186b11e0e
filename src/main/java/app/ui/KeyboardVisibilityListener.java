package app.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.databinding.FormBinding;

/**
 * Watches global layout passes to detect the soft keyboard and sizes a spacer view to its height.
 * The state is recorded on the fragment so that the spacer changes only on show and hide
 * transitions.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FormBinding binding;
    public final AddressDetailsFragment fragment;

    public KeyboardVisibilityListener(FormBinding formBindingVal, AddressDetailsFragment fragmentVal) {
        this.binding = formBindingVal;
        this.fragment = fragmentVal;
    }

    @Override
    public final void onGlobalLayout() {
        FormBinding binding = this.binding;
        AddressDetailsFragment fragment = this.fragment;
        Rect rect = new Rect();
        binding.root.getWindowVisibleDisplayFrame(rect);
        int height = binding.root.getRootView().getHeight();
        // Keyboard height is the root view's height minus the bottom of the visible frame.
        // Example: a root of 2000 px with a visible bottom of 1300 gives 700. That is above the
        // 300 px threshold, so the spacer becomes 700 px tall and visible.
        int keyboardHeight = height - rect.bottom;
        // the keyboard counts as shown when it covers more than 15% of the screen
        if (keyboardHeight > height * 0.15) {
            if (!fragment.keyboardVisible) {
                // -1 is MATCH_PARENT width. Visibility 0 is VISIBLE, and 8 below is GONE.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, keyboardHeight);
                binding.keyboardSpacer.setLayoutParams(params);
                binding.keyboardSpacer.setVisibility(0);
                // Because the height is set only on this transition, a keyboard that resizes while
                // shown keeps the first spacer height.
                fragment.keyboardVisible = true;
            }
        } else if (fragment.keyboardVisible) {
            binding.keyboardSpacer.setVisibility(8);
            fragment.keyboardVisible = false;
        }
    }
}
