/*
 * Binds the order_rating_bottom_sheet layout: inflate builds the view tree, bind resolves
 * twenty-four child views by id, and the private constructor stores them with the root. The fields
 * cover a title and body text, five star images in a container, positive, negative and submit
 * buttons, a reasons list inside a scroll view, a comment container with an edit text, and spacing
 * views. Binding is all or nothing: the first missing id aborts with a NullPointerException, so
 * callers get either every view or no binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding for layout/order_rating_bottom_sheet.xml.
 */
public final class OrderRatingBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView bagContentsScope;
    public final TextView bodyText;
    /**
     * Typed as plain View, so only View methods are available on border without a cast.
     */
    public final View border;
    /**
     * bottomSpace and topSpace are Space views, which take room in the layout but draw nothing.
     */
    public final Space bottomSpace;
    public final Button btnNegative;
    public final Button btnPositive;
    public final Button btnSubmit;
    public final LinearLayout commentContainer;
    public final EditText editBagContents;
    public final ImageView ivClose;
    public final LinearLayout reasonsContainer;
    public final LinearLayout reasonsList;
    public final TextView reasonsTitle;
    public final FrameLayout scrollContainer;
    public final ScrollView scrollViewForList;
    public final LinearLayout sheetContainer;
    /**
     * Each star field holds the view with the matching id, so starOne is the view with id starOne
     * whatever the order of declaration.
     */
    public final ImageView starFive;
    public final ImageView starFour;
    public final ImageView starOne;
    public final ImageView starThree;
    public final ImageView starTwo;
    public final LinearLayout starsContainer;
    public final TextView title;
    public final Space topSpace;

    /**
     * Many parameters share a type, so this order is the only thing tying each argument to its
     * field; bind passes them in exactly this order.
     */
    private OrderRatingBottomSheetBinding(ConstraintLayout root, TextView bagContentsScope, TextView bodyText, View border, Space bottomSpace, Button btnNegative, Button btnPositive, Button btnSubmit, LinearLayout commentContainer, EditText editBagContents, ImageView ivClose, LinearLayout reasonsContainer, LinearLayout reasonsList, TextView reasonsTitle, FrameLayout scrollContainer, ScrollView scrollViewForList, LinearLayout sheetContainer, ImageView starFive, ImageView starFour, ImageView starOne, ImageView starThree, ImageView starTwo, LinearLayout starsContainer, TextView title, Space topSpace) {
        this.rootView = root;
        this.bagContentsScope = bagContentsScope;
        this.bodyText = bodyText;
        this.border = border;
        this.bottomSpace = bottomSpace;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.btnSubmit = btnSubmit;
        this.commentContainer = commentContainer;
        this.editBagContents = editBagContents;
        this.ivClose = ivClose;
        this.reasonsContainer = reasonsContainer;
        this.reasonsList = reasonsList;
        this.reasonsTitle = reasonsTitle;
        this.scrollContainer = scrollContainer;
        this.scrollViewForList = scrollViewForList;
        this.sheetContainer = sheetContainer;
        this.starFive = starFive;
        this.starFour = starFour;
        this.starOne = starOne;
        this.starThree = starThree;
        this.starTwo = starTwo;
        this.starsContainer = starsContainer;
        this.title = title;
        this.topSpace = topSpace;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), giving a root with no parent.
     */
    public static OrderRatingBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so layout params come from parent, then attaches
     * by addView only when attachToParent is true; a null parent in that case throws
     * NullPointerException.
     */
    public static OrderRatingBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.order_rating_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static OrderRatingBottomSheetBinding bind(View view) {
        // Lookups run in field order and stop at the first miss; if both bodyText and title are
        // absent, the message names bodyText's id.
        TextView bagContentsScope = required(view, R.id.bagContentsScope);
        TextView bodyText = required(view, R.id.bodyText);
        View border = required(view, R.id.border);
        Space bottomSpace = required(view, R.id.bottomSpace);
        Button btnNegative = required(view, R.id.btnNegative);
        Button btnPositive = required(view, R.id.btnPositive);
        Button btnSubmit = required(view, R.id.btnSubmit);
        LinearLayout commentContainer = required(view, R.id.commentContainer);
        EditText editBagContents = required(view, R.id.editBagContents);
        ImageView ivClose = required(view, R.id.ivClose);
        LinearLayout reasonsContainer = required(view, R.id.reasonsContainer);
        LinearLayout reasonsList = required(view, R.id.reasonsList);
        TextView reasonsTitle = required(view, R.id.reasonsTitle);
        FrameLayout scrollContainer = required(view, R.id.scrollContainer);
        ScrollView scrollViewForList = required(view, R.id.scrollViewForList);
        LinearLayout sheetContainer = required(view, R.id.sheetContainer);
        // Stars are looked up from five down to one, so with starFive and starOne both absent the
        // exception reports starFive.
        ImageView starFive = required(view, R.id.starFive);
        ImageView starFour = required(view, R.id.starFour);
        ImageView starOne = required(view, R.id.starOne);
        ImageView starThree = required(view, R.id.starThree);
        ImageView starTwo = required(view, R.id.starTwo);
        LinearLayout starsContainer = required(view, R.id.starsContainer);
        TextView title = required(view, R.id.title);
        Space topSpace = required(view, R.id.topSpace);
        // The argument list mirrors the constructor order; the root cast throws ClassCastException
        // if the inflated root is not a ConstraintLayout.
        return new OrderRatingBottomSheetBinding((ConstraintLayout) view, bagContentsScope, bodyText, border, bottomSpace, btnNegative, btnPositive, btnSubmit, commentContainer, editBagContents, ivClose, reasonsContainer, reasonsList, reasonsTitle, scrollContainer, scrollViewForList, sheetContainer, starFive, starFour, starOne, starThree, starTwo, starsContainer, title, topSpace);
    }

    /**
     * findChildViewById searches below the root; on a miss the resource name of id is appended to
     * the message.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
