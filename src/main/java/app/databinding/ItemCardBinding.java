/*
 * Binding base for the money_saved_list_item layout. It holds a CardView plus five image views and
 * five text views as final fields set by a subclass constructor. The static inflate methods create
 * the view tree through DataBindingUtil, and setVariable rejects every id because the layout
 * declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ItemCardBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    /**
     * Images and texts are numbered in the constructor's parameter order; the subclass that
     * supplies them decides which views in the layout fill each position.
     */
    public final CardView cardView;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    public final ImageView thirdImageView;

    public final ImageView fourthImageView;

    public final ImageView fifthImageView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public ItemCardBinding(Object obj, View view, CardView cardView, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        // Local field count 0: the binding observes nothing.
        super(obj, view, 0);
        this.cardView = cardView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.fifthImageView = fifthImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding registered for money_saved_list_item, cast to
        // ItemCardBinding.
        return DataBindingUtil.inflate(inflater, R.layout.money_saved_list_item, parent, attachToParent);
    }

    /**
     * No parent and no attaching, so the caller must add the root to a hierarchy and the root's
     * layout params are not applied.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
