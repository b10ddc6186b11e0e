package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * Data binding for layout/post_purchase_email_prompt_view.xml. It has no variables, so it only maps the views with ids.
 */
public class PostPurchaseEmailPromptViewBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.titleText, 1);
        VIEWS_WITH_IDS.put(R.id.hintText, 2);
        VIEWS_WITH_IDS.put(R.id.emailInput, 3);
        VIEWS_WITH_IDS.put(R.id.submitButton, 4);
        VIEWS_WITH_IDS.put(R.id.skipButton, 5);
        VIEWS_WITH_IDS.put(R.id.emailError, 6);
        VIEWS_WITH_IDS.put(R.id.logo, 7);
    }

    public final TextView titleText;
    public final TextView hintText;
    public final EditText emailInput;
    public final Button submitButton;
    public final Button skipButton;
    /** The invalid e-mail message under the input, shown by the prompt's presenter. */
    public final TextView emailError;
    /** The animated logo above the title; the intro caps it at half its timeline and plays it. */
    public final LottieAnimationView animationView;
    /** The same logo, under the name the intro's second step reads. */
    public final LottieAnimationView lottieView;
    /**
     * The intro's second step fades these three in together once the title is in (the views
     * onAttachedToWindow hid besides the title and the input): submit, skip and the hint.
     */
    public final Button titleView;
    public final Button subtitleView;
    public final TextView bodyView;
    /** The e-mail input, which the intro fades in and widens from 20% to full width. */
    public final EditText checkView;

    private long dirtyFlags = -1L;

    public PostPurchaseEmailPromptViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, VIEWS_WITH_IDS));
    }

    private PostPurchaseEmailPromptViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleText = (TextView) bindings[1];
        this.hintText = (TextView) bindings[2];
        this.emailInput = (EditText) bindings[3];
        this.submitButton = (Button) bindings[4];
        this.skipButton = (Button) bindings[5];
        this.emailError = (TextView) bindings[6];
        this.animationView = (LottieAnimationView) bindings[7];
        this.lottieView = this.animationView;
        this.titleView = this.submitButton;
        this.subtitleView = this.skipButton;
        this.bodyView = this.hintText;
        this.checkView = this.emailInput;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PostPurchaseEmailPromptViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.post_purchase_email_prompt_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PostPurchaseEmailPromptViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
