// Stand-in for Material's RadialViewGroup (package-private in the library, shrunk in the app build)
// as far as androidx.activity.b_2 kind 12 uses it: T() is its posted step that lays its children out
// on the circle again.
package com.google.android.material.timepicker;

public abstract class d_2 {
    public abstract void T();
}
