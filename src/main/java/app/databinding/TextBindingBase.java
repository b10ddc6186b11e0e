/*
 * Base type for the bullet-point row binding. It holds the row's root layout and text view, plus
 * the bullet text that a subclass's setter fills and its executeBindings reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /**
     * Assigning this field directly sets no dirty bit and requests no rebind. Go through
     * setBulletText so the view is updated.
     */
    public String bulletText;

    public abstract void setBulletText(String bulletText);

    public TextBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout, TextView textView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
