/*
 * Base binding for the discover_not_live_here_view layout, holding eight views passed in by a
 * subclass plus six looked up by id in the root view. It accepts no binding variables. Its static
 * inflate methods delegate to DataBindingUtil, which picks the concrete subclass for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class DialogBaseBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of discover_not_live_here_view).
    public final Button btnChangeLocation;
    public final Button btnFollowOnInsta;
    public final TextView instaTitle;
    public final TextView instaDescription;
    public final ImageView instaIcon;
    public final View instaLine;

    /**
     * Set to 0 in the static block and never changed here.
     */
    public static final int DEFAULT_VALUE;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView iconView;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView footerText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The six named-id fields are found with findViewById on the root, so any id absent from the
     * inflated layout leaves that field null instead of throwing. The other eight views are stored
     * exactly as the caller passes them.
     */
    public DialogBaseBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton, TextView titleText, TextView messageText, ImageView iconView, View dividerView, TextView subtitleText, TextView footerText) {
        // The final 0 tells ViewDataBinding that this binding has no observable local fields to
        // track.
        super(bindingComponent, view, 0);
        this.btnChangeLocation = view.findViewById(R.id.btnChangeLocation);
        this.btnFollowOnInsta = view.findViewById(R.id.btnFollowOnInsta);
        this.instaTitle = view.findViewById(R.id.instaTitle);
        this.instaDescription = view.findViewById(R.id.instaDescription);
        this.instaIcon = view.findViewById(R.id.instaIcon);
        this.instaLine = view.findViewById(R.id.instaLine);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The cast result depends on DataBindingUtil mapping discover_not_live_here_view to a subclass
     * of this type. If attachToParent is true, parent must be non-null for the view to be
     * attached.
     */
    public static DialogBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.discover_not_live_here_view, parent, attachToParent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    public static DialogBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
