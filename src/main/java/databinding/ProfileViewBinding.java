/*
 * Holds the views of profile_view under a LinearLayout root: eight MenuItemView entries, a scroll
 * view, a version text view and a nested ToolbarBinding. There is no inflate or bind, so the
 * caller supplies the toolbar binding and looks up the other views before calling the public
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.customview.MenuItemView;

/**
 * View binding for layout/profile_view.xml.
 */
public final class ProfileViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MenuItemView miCountry;
    public final MenuItemView miEmail;
    public final MenuItemView miLogout;
    public final MenuItemView miName;
    public final MenuItemView miNotificationSettings;
    public final MenuItemView miPhoneNumber;
    public final MenuItemView miPrivacy;
    public final MenuItemView miUnlockedStores;
    public final ScrollView svMenuItems;
    public final ToolbarBinding toolbar;
    public final TextView tvVersion;

    /**
     * Eight arguments share the MenuItemView type, so passing them out of order compiles and puts
     * menu items in the wrong fields; all parameters after root follow the alphabetical order of
     * the field names.
     */
    public ProfileViewBinding(LinearLayout root, MenuItemView miCountry, MenuItemView miEmail, MenuItemView miLogout, MenuItemView miName, MenuItemView miNotificationSettings, MenuItemView miPhoneNumber, MenuItemView miPrivacy, MenuItemView miUnlockedStores, ScrollView svMenuItems, ToolbarBinding toolbar, TextView tvVersion) {
        this.rootView = root;
        this.miCountry = miCountry;
        this.miEmail = miEmail;
        this.miLogout = miLogout;
        this.miName = miName;
        this.miNotificationSettings = miNotificationSettings;
        this.miPhoneNumber = miPhoneNumber;
        this.miPrivacy = miPrivacy;
        this.miUnlockedStores = miUnlockedStores;
        this.svMenuItems = svMenuItems;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
