/*
 * Binds the profile layout, which has four menu rows and the version text under a LinearLayout
 * root. inflate creates the view and hands it to bind. bind checks each id in turn and passes what
 * it found to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

/**
 * View binding for layout/profile_view.xml.
 */
public final class ActivityProfileBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MenuItemView countryItem;
    public final MenuItemView emailItem;
    public final MenuItemView nameItem;
    public final MenuItemView phoneItem;
    public final TextView versionText;

    private ActivityProfileBinding(LinearLayout root, MenuItemView countryItem, MenuItemView emailItem, MenuItemView nameItem, MenuItemView phoneItem, TextView versionText) {
        this.rootView = root;
        this.countryItem = countryItem;
        this.emailItem = emailItem;
        this.nameItem = nameItem;
        this.phoneItem = phoneItem;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, as the view is added to it after
        // inflating.
        View view = inflater.inflate(R.layout.profile_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static ActivityProfileBinding bind(View view) {
        // Field names differ from the ids: countryItem comes from miCountry, emailItem from
        // miEmail, nameItem from miName, phoneItem from miPhoneNumber and versionText from
        // tvVersion.
        MenuItemView countryItem = required(view, R.id.miCountry);
        MenuItemView emailItem = required(view, R.id.miEmail);
        MenuItemView nameItem = required(view, R.id.miName);
        MenuItemView phoneItem = required(view, R.id.miPhoneNumber);
        TextView versionText = required(view, R.id.tvVersion);
        // The root is cast to LinearLayout, which throws ClassCastException for any other root
        // type.
        return new ActivityProfileBinding((LinearLayout) view, countryItem, emailItem, nameItem, phoneItem, versionText);
    }

    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name, so the message ends in, for
            // example, id/miCountry.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
