package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public static final int noId = 0;
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Only the icon and label are kept. The root is not a field here, and obj goes to super as its
     * third argument.
     */
    public IconLabelBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(0, view, obj);
        this.iconImage = imageView;
        this.labelText = textView;
    }
}
