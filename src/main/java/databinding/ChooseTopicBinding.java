/*
 * Holds the views of one layout: a root ConstraintLayout, an image, three LargeIconButton choices,
 * a title and a toolbar field. It has no inflate or bind method, so the caller finds each view
 * itself and hands it to the public constructor, and getRoot simply returns the root it was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.l0_2;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.customview.LargeIconButton;

/**
 * View binding for layout/help_desk_chose_topic.xml.
 */
public final class ChooseTopicBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final LargeIconButton layoutJoin;
    public final LargeIconButton myOrderLayout;
    public final LargeIconButton somethingElseLayout;
    public final TextView title;
    public final l0_2 toolbar;

    /**
     * Stores each argument as given without any check, so a null passed in stays null in the
     * matching public field; three arguments share the LargeIconButton type, so their order alone
     * decides which field each lands in.
     */
    public ChooseTopicBinding(ConstraintLayout root, ImageView image, LargeIconButton layoutJoin, LargeIconButton myOrderLayout, LargeIconButton somethingElseLayout, TextView title, l0_2 toolbar) {
        this.rootView = root;
        this.image = image;
        this.layoutJoin = layoutJoin;
        this.myOrderLayout = myOrderLayout;
        this.somethingElseLayout = somethingElseLayout;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
