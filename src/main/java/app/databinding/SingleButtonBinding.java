/*
 * Wraps a layout whose root view is a single Button, stored as passed in.
 */
package app.databinding;

import android.widget.Button;

public final class SingleButtonBinding {
  public final Button button;

  public SingleButtonBinding(Button rootView) {
    this.button = rootView;
  }
}
