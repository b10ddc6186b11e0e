/*
 * Feeds the discover screen's vertical list of rows. Each DiscoverRow in items names its layout
 * resource, and that resource serves as the view type. onCreateViewHolder maps the type to a row
 * view and hands that view the adapter's shared view pool and consumers; onBindViewHolder then
 * gives the row model to the view. The consumers are read from their fields when a view holder is
 * created, so they must be set before views are created to reach them.
 */
package app.discover;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackRunnable;
import app.discover.bucket.DiscoverRow;
import app.discover2.DiscoverItemAdapter;
import app.discover2.DiscoverItemView;
import app.discover2.DiscoverSupermarketAdapter;
import app.model.DiscoverItem;
import app.handlers.HandlerRunnable;
import app.scroll.ScrollCallback;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.discover.response.DiscoverBucket;
import com.app.tgtg.model.remote.item.StoreInformation;

import java.util.ArrayList;
import androidx.core.util.Consumer;
import com.google.android.gms.common.util.BiConsumer;

public final class DiscoverAdapter extends RecyclerView.Adapter {

    /**
     * Given to every plain item row when its view is created; reassigning it later does not reach
     * rows that already exist.
     */
    public Consumer<DiscoverItem> favoriteClickConsumer;

    public Consumer<DiscoverItemAdapter> favoriteAdapterConsumer;

    /**
     * Given to each plain item row at creation as the handler for taps on its cards.
     */
    public BiConsumer<DiscoverItemView, DiscoverItemAdapter> itemClickConsumer;

    /**
     * Given to each supermarket bucket view at creation, as that view's item consumer.
     */
    public BiConsumer<StoreInformation, DiscoverSupermarketAdapter> storeConsumer;
    /**
     * Position-indexed rows backing the list; nothing in this class sends change notifications
     * when the list is edited.
     */
    public final ArrayList<DiscoverRow> items;
    /**
     * Told when the cards of a plain item row are scrolled sideways (through ScrollCallback); null
     * when nobody listens. Like the consumers, it is read when the event happens.
     */
    public Runnable rowScrollListener;
    /**
     * One pool shared by the inner lists of every plain and supermarket row, so their card views
     * can be reused across rows.
     */
    public final RecyclerView.RecycledViewPool viewPool;

    public DiscoverAdapter() {
        this.items = new ArrayList();
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Matches by runtime class, not by equality: it returns the first row whose class equals the
     * given row's class. With items [A, B1, B2], where B1 and B2 share a class, passing B2 returns
     * 1. Returns -1 when no row has that class.
     */
    public final int indexOf(DiscoverRow row) {
        for (int i = 0; i < this.items.size(); i++) {
            if (((DiscoverRow) this.items.get(i)).getClass().equals(row.getClass())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Rows with the same layout share view holders; a layout id not listed in
        // onCreateViewHolder falls through to a plain DiscoverRowView.
        return this.items.get(position).getLayoutFile();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final DiscoverViewHolder discoverViewHolder = (DiscoverViewHolder) viewHolder;
        final DiscoverRow discoverRow = (DiscoverRow) this.items.get(i);
        // Every row view gets the model, but only DiscoverRowView also receives its position in
        // the vertical list.
        discoverViewHolder.row.setDiscoverRow(discoverRow);
        final DiscoverRowView2 rowView = discoverViewHolder.row;
        if (rowView instanceof DiscoverRowView) {
            ((DiscoverRowView) rowView).setVerticalPosition(i);
        }
        // Recommendation buckets are kept out of view recycling.
        if ((discoverRow instanceof DiscoverBucket) && ((DiscoverBucket) discoverRow).getDisplayType().equals("RECOMMENDATIONS")) {
            // Nothing in this adapter sets the flag back, so such a holder is never reused for
            // another row.
            discoverViewHolder.setIsRecyclable(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final DiscoverRowView2 rowView;
        switch (i) {
            case R.layout.discover_almost_sold_out_view: {
                rowView = new DiscoverAlmostSoldOutView(viewGroup.getContext());
                break;
            }
            case R.layout.discover_carousel: {
                final CarouselView carouselView = new CarouselView(viewGroup.getContext());
                // Carousel, no-recommendation, rating and preference rows each get a self-removal
                // runnable that holds this adapter and the view itself.
                carouselView.setSelfRemovalRunnable(new CallbackRunnable(this, 2, carouselView));
                rowView = carouselView;
                break;
            }
            case R.layout.discover_donation_view: {
                rowView = new DonationCard(viewGroup.getContext());
                break;
            }
            case R.layout.discover_location_card: {
                rowView = new LocationCard(viewGroup.getContext());
                break;
            }
            case R.layout.discover_no_recommendation: {
                final NoRecommendationCard noRecommendationCard = new NoRecommendationCard(viewGroup.getContext());
                noRecommendationCard.setSelfRemovalRunnable(new HandlerRunnable(this, 2, noRecommendationCard));
                rowView = noRecommendationCard;
                break;
            }
            case R.layout.discover_not_live_here_view: {
                rowView = new NotLiveHereCard(viewGroup.getContext());
                break;
            }
            case R.layout.discover_nothing_within_distance_view: {
                rowView = new NothingWithinDistanceCard(viewGroup.getContext());
                break;
            }
            case R.layout.discover_rating: {
                final RatingAnimator ratingView = new RatingAnimator(viewGroup.getContext());
                ratingView.setSelfRemovalRunnable(new RatingRemovalRunnable(this, ratingView));
                rowView = ratingView;
                break;
            }
            case R.layout.discover_recommendation_preferences: {
                final RecommendationPreferencesView preferencesView = new RecommendationPreferencesView(viewGroup.getContext());
                preferencesView.setSelfRemovalRunnable(new RowRemovalRunnable(this, preferencesView));
                rowView = preferencesView;
                break;
            }
            case R.layout.discover_search_card: {
                rowView = new SearchCardView(viewGroup.getContext());
                break;
            }
            case R.layout.discover_supermarket_bucket_view: {
                final SupermarketBucketView supermarketView = new SupermarketBucketView(viewGroup.getContext());
                // Shares the adapter-wide pool and the store consumer current at creation time.
                supermarketView.setViewPool(this.viewPool);
                supermarketView.setItemConsumer(this.storeConsumer);
                rowView = supermarketView;
                break;
            }
            default: {
                final DiscoverRowView discoverRowView = new DiscoverRowView(viewGroup.getContext());
                // Every unlisted layout id ends up here, so the plain row also acts as the
                // fallback view type.
                discoverRowView.setScrollListener(new ScrollCallback(5, this));
                discoverRowView.setViewPool(this.viewPool);
                discoverRowView.setItemConsumer(this.itemClickConsumer);
                discoverRowView.setFavoriteClickConsumer(this.favoriteClickConsumer);
                discoverRowView.setFavoriteAdapterConsumer(this.favoriteAdapterConsumer);
                rowView = discoverRowView;
                break;
            }
        }
        // Every view type uses the same holder class, which keeps the row view for binding.
        return new DiscoverViewHolder(rowView);
    }

    /**
     * Keeps the row view typed as DiscoverRowView2, so binding can pass it the model without
     * casting itemView.
     */
    public final class DiscoverViewHolder extends RecyclerView.ViewHolder {
        public DiscoverRowView2 row;

        public DiscoverViewHolder(final DiscoverRowView2 rowView) {
            super(rowView);
            this.row = rowView;
        }
    }
}
