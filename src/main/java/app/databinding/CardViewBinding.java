/*
 * Serves two roles through four untyped Object fields. As a view binding, bind checks a card root
 * for a check icon, a constraint container and a title text, and throws a NullPointerException
 * that names the first id it cannot find. As a Supplier, get takes a Context from the first field
 * and the results of the other three fields' suppliers, and builds a StoreManager from them. The
 * other constructors fill the fields with Pools and a 32-slot Entry array, or set only the third
 * field.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cache.Entry;
import cache.Pool;

import com.app.tgtg.R;

import app.widget.favourites.ContextProvider;
import domain.StoreCache;
import domain.StoreClient;
import app.widget.favourites.StoreInfo;
import domain.StoreManager;

import inject.Supplier;

import views.ViewFinder;

public final class CardViewBinding implements Supplier {
    public Object adapter;
    public Object checkedView;
    public Object constraintLayout;
    public Object slug;

    /**
     * Arguments are stored in order, but the field names do not follow the parameter names: holder
     * goes into checkedView, and checkedView goes into constraintLayout.
     */
    public CardViewBinding(Object adapter, Object holder, Object checkedView, Object slug) {
        this.adapter = adapter;
        this.checkedView = holder;
        this.constraintLayout = checkedView;
        this.slug = slug;
    }

    public static CardViewBinding bind(View rootView) {
        // Assumes the root itself is the CardView; any other root type throws a ClassCastException
        // here.
        CardView cardView = (CardView) rootView;
        // i holds the id of the view currently being looked up, for the error message
        int i = R.id.checkedIv;
        // Each lookup runs only after the previous one succeeds, so when the throw is reached, i
        // names exactly the view that was missing.
        ImageView imageView = (ImageView) ViewFinder.findViewById(rootView, R.id.checkedIv);
        if (imageView != null) {
            i = R.id.constraint;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findViewById(rootView, R.id.constraint);
            if (constraintLayout != null) {
                // The title id comes from the com.appboy R class, not from the app's own R.
                i = com.appboy.R.id.title;
                TextView textView = (TextView) ViewFinder.findViewById(rootView, com.appboy.R.id.title);
                if (textView != null) {
                    // The card view is passed as both the first and the second argument.
                    return new CardViewBinding(cardView, cardView, constraintLayout, textView);
                }
            }
        }
        // getResourceName gives the id in package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final Object get() {
        // Every field is read as a Supplier and resolved on each call, so each get builds a new
        // StoreManager. The first field must also be a ContextProvider.
        Context context = ((ContextProvider) (Supplier) adapter).getContext();
        return new StoreManager(context, (StoreInfo) ((Supplier) checkedView).get(), (StoreCache) ((Supplier) constraintLayout).get(), (StoreClient) ((Supplier) slug).get());
    }

    public CardViewBinding(com.braintreepayments.api.s2_2 constraintLayout) {
        this.constraintLayout = constraintLayout;
    }

    public CardViewBinding() {
        this.adapter = new Pool();
        this.checkedView = new Pool();
        this.constraintLayout = new Pool();
        // 32 is the fixed length of the array; all its slots start null.
        this.slug = new Entry[32];
    }
}
