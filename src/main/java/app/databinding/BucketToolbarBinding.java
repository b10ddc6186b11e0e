/*
 * Binds the bucket toolbar layout's back button and title under a LinearLayout root. It is built
 * either by inflating the toolbar alone or through bind on an already inflated view, as the bucket
 * list binding does for its included toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/bucket_toolbar.xml.
 */
public final class BucketToolbarBinding implements ViewBinding {
    /**
     * Comes from the cast in bind, so the view passed there must be a LinearLayout, including the
     * root of an included toolbar.
     */
    private final LinearLayout rootView;
    public final ImageButton ivToolbarBack;
    public final TextView title;

    private BucketToolbarBinding(LinearLayout root, ImageButton ivToolbarBack, TextView title) {
        this.rootView = root;
        this.ivToolbarBack = ivToolbarBack;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BucketToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BucketToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bucket_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static BucketToolbarBinding bind(View view) {
        // Both lookups search only below the given view, so they work the same on an included
        // toolbar as on a standalone inflation.
        ImageButton ivToolbarBack = required(view, R.id.ivToolbarBack);
        TextView title = required(view, R.id.title);
        return new BucketToolbarBinding((LinearLayout) view, ivToolbarBack, title);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
