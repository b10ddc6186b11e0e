package androidx.fragment.app;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * The app's toolbar row binding under its shrunk name: a = the row, b = action button (ibAction),
 * c = back button (ivToolbarBack), d = the row again (id toolbar), e = title (tvToolbarTitle).
 * The data-binding screens and the order list and help-desk screens bind their toolbar with b(view).
 */
public final class l0_2 implements ViewBinding {
    public final LinearLayout a;
    public final ImageButton b;
    public final ImageButton c;
    public final LinearLayout d;
    public final TextView e;

    public l0_2(LinearLayout a, ImageButton b, ImageButton c, LinearLayout d, TextView e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public LinearLayout getRoot() {
        return a;
    }

    /**
     * Binds a toolbar row. Throws NullPointerException naming the first id that is missing.
     */
    public static l0_2 b(View view) {
        ImageButton action = required(view, R.id.ibAction);
        ImageButton back = required(view, R.id.ivToolbarBack);
        LinearLayout row = (LinearLayout) view;
        TextView title = required(view, R.id.tvToolbarTitle);
        return new l0_2(row, action, back, row, title);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
