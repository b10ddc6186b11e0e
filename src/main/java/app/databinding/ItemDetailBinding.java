/*
 * Plain holder, not a ViewDataBinding, for the item detail screen's views. The constructor takes
 * the root MotionLayout plus 45 views and stores most of them twice: once in a field named after
 * its type and once in a field named after its layout id. Both fields of a pair refer to the same
 * object, so a change made through textView4 shows through itemName. The messageBar and
 * motionLayout arguments are stored only under their type names, and the root only in root.
 * Nothing is found or inflated here; the caller must pass every view in constructor order.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView;
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView;
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleView;
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp;
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.app.tgtg.customview.FavoriteIconView;
import com.app.tgtg.customview.MessageBarView;

/**
 * Every field is final and set only in the constructor, so the two names of a view cannot drift
 * apart later.
 */
public final class ItemDetailBinding {
    /**
     * The same view as addressView.
     */
    public final ItemAddressModuleView addressModule;
    /**
     * The same LinearLayout as bottomNav; linearLayout2 is bottomNavLayout.
     */
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    /**
     * imageView1 to imageView4 are bottomNavShadow, closeNearByStores, coverImage and ivStoreLogo,
     * in that order.
     */
    public final ImageView imageView1;
    /**
     * textView1 to textView15 are, in order, bottomStatus, collectText, fomoTimer, itemName,
     * itemRating, itemRatingCount, newLabel, pickupDay, pickupTime, status, storeName, tvNoRating,
     * tvOldPrice, tvPrice and tvStoreNameTop.
     */
    public final TextView textView1;
    /**
     * The same Button as btnPositive.
     */
    public final Button button;
    public final ImageView imageView2;
    public final TextView textView2;
    public final ImageView imageView3;
    /**
     * The same module view as descriptionView.
     */
    public final DescriptionModuleView descriptionModule;
    /**
     * A nested binding rather than a View, also held as favoriteTooltip; its own views are reached
     * through it.
     */
    public final IncludedLayoutBinding includedLayout;
    /**
     * The same RelativeLayout as fomoLayout.
     */
    public final RelativeLayout relativeLayout;
    public final TextView textView3;
    /**
     * imageButton1 is ibBack and imageButton2 is ibShare.
     */
    public final ImageButton imageButton1;
    /**
     * linearLayout3, 4 and 5 are the back, favorite and share containers; linearLayout6 is
     * llRating and linearLayout7 is timeInfoLayout.
     */
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final ImageButton imageButton2;
    public final LinearLayout linearLayout5;
    /**
     * constraintLayout1 is itemInfo and constraintLayout2 is nearByStoresSubView.
     */
    public final ConstraintLayout constraintLayout1;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    /**
     * The same view as itemViewFavIcon, and scrollView is itemViewScrollView.
     */
    public final FavoriteIconView favoriteIcon;
    public final NestedScrollView scrollView;
    public final ImageView imageView4;
    public final LinearLayout linearLayout6;
    /**
     * Stored only under this name; no id-named field refers to it.
     */
    public final MessageBarView messageBar;
    /**
     * Stored only under this name, and separate from the rootLayout argument kept in root.
     */
    public final MotionLayout motionLayout;
    /**
     * The same FrameLayout as nearByStoresBottomView.
     */
    public final FrameLayout frameLayout;
    /**
     * The Exp and plain near-by-stores modules are separate arguments, held as nearByStoresExpView
     * and nearByStoresView.
     */
    public final NearByStoresModuleViewExp nearByStoresModuleExp;
    public final ConstraintLayout constraintLayout2;
    public final NearByStoresModuleView nearByStoresModule;
    public final TextView textView7;
    /**
     * The same view as packagingView; ratingModule is ratingView and soldOutStateModule is
     * soldOutView.
     */
    public final PackagingInfoModuleView packagingInfoModule;
    public final TextView textView8;
    public final TextView textView9;
    public final ItemRatingModuleView ratingModule;
    public final SoldOutStateModuleView soldOutStateModule;
    public final TextView textView10;
    public final TextView textView11;
    public final LinearLayout linearLayout7;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;

    /**
     * The same views under the ids of item_view_view (root is the layout's MotionLayout root).
     */
    public final MotionLayout root;
    public final ItemAddressModuleView addressView;
    public final LinearLayout bottomNav;
    public final LinearLayout bottomNavLayout;
    public final ImageView bottomNavShadow;
    public final TextView bottomStatus;
    public final Button btnPositive;
    public final ImageView closeNearByStores;
    public final TextView collectText;
    public final ImageView coverImage;
    public final DescriptionModuleView descriptionView;
    public final IncludedLayoutBinding favoriteTooltip;
    public final RelativeLayout fomoLayout;
    public final TextView fomoTimer;
    public final ImageButton ibBack;
    public final LinearLayout ibBackContainer;
    public final LinearLayout ibFavoriteContainer;
    public final ImageButton ibShare;
    public final LinearLayout ibShareContainer;
    public final ConstraintLayout itemInfo;
    public final TextView itemName;
    public final TextView itemRating;
    public final TextView itemRatingCount;
    public final FavoriteIconView itemViewFavIcon;
    public final NestedScrollView itemViewScrollView;
    public final ImageView ivStoreLogo;
    public final LinearLayout llRating;
    public final FrameLayout nearByStoresBottomView;
    public final NearByStoresModuleViewExp nearByStoresExpView;
    public final ConstraintLayout nearByStoresSubView;
    public final NearByStoresModuleView nearByStoresView;
    public final TextView newLabel;
    public final PackagingInfoModuleView packagingView;
    public final TextView pickupDay;
    public final TextView pickupTime;
    public final ItemRatingModuleView ratingView;
    public final SoldOutStateModuleView soldOutView;
    public final TextView status;
    public final TextView storeName;
    public final LinearLayout timeInfoLayout;
    public final TextView tvNoRating;
    public final TextView tvOldPrice;
    public final TextView tvPrice;
    public final TextView tvStoreNameTop;

    /**
     * After rootLayout, the parameters follow the alphabetical order of the id-named fields, from
     * addressView to tvStoreNameTop, with messageBar and motionLayout in their alphabetical
     * places. Swapping two arguments of the same type still compiles but points both names at the
     * wrong view.
     */
    public ItemDetailBinding(MotionLayout rootLayout, ItemAddressModuleView addressModule, LinearLayout linearLayout1, LinearLayout linearLayout2, ImageView imageView1, TextView textView1, Button button, ImageView imageView2, TextView textView2, ImageView imageView3, DescriptionModuleView descriptionModule, IncludedLayoutBinding includedLayout, RelativeLayout relativeLayout, TextView textView3, ImageButton imageButton1, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageButton imageButton2, LinearLayout linearLayout5, ConstraintLayout constraintLayout1, TextView textView4, TextView textView5, TextView textView6, FavoriteIconView favoriteIcon, NestedScrollView scrollView, ImageView imageView4, LinearLayout linearLayout6, MessageBarView messageBar, MotionLayout motionLayout, FrameLayout frameLayout, NearByStoresModuleViewExp nearByStoresModuleExp, ConstraintLayout constraintLayout2, NearByStoresModuleView nearByStoresModule, TextView textView7, PackagingInfoModuleView packagingInfoModule, TextView textView8, TextView textView9, ItemRatingModuleView ratingModule, SoldOutStateModuleView soldOutStateModule, TextView textView10, TextView textView11, LinearLayout linearLayout7, TextView textView12, TextView textView13, TextView textView14, TextView textView15) {
        // The type-named fields are filled first, then the id-named copies from the same
        // parameters; the order of these assignments does not matter.
        this.addressModule = addressModule;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.button = button;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.descriptionModule = descriptionModule;
        this.includedLayout = includedLayout;
        this.relativeLayout = relativeLayout;
        this.textView3 = textView3;
        this.imageButton1 = imageButton1;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.imageButton2 = imageButton2;
        this.linearLayout5 = linearLayout5;
        this.constraintLayout1 = constraintLayout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.favoriteIcon = favoriteIcon;
        this.scrollView = scrollView;
        this.imageView4 = imageView4;
        this.linearLayout6 = linearLayout6;
        this.messageBar = messageBar;
        this.motionLayout = motionLayout;
        this.frameLayout = frameLayout;
        this.nearByStoresModuleExp = nearByStoresModuleExp;
        this.constraintLayout2 = constraintLayout2;
        this.nearByStoresModule = nearByStoresModule;
        this.textView7 = textView7;
        this.packagingInfoModule = packagingInfoModule;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.ratingModule = ratingModule;
        this.soldOutStateModule = soldOutStateModule;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.linearLayout7 = linearLayout7;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        // root comes from rootLayout, not from the motionLayout argument.
        this.root = rootLayout;
        this.addressView = addressModule;
        this.bottomNav = linearLayout1;
        this.bottomNavLayout = linearLayout2;
        this.bottomNavShadow = imageView1;
        this.bottomStatus = textView1;
        this.btnPositive = button;
        this.closeNearByStores = imageView2;
        this.collectText = textView2;
        this.coverImage = imageView3;
        this.descriptionView = descriptionModule;
        this.favoriteTooltip = includedLayout;
        this.fomoLayout = relativeLayout;
        this.fomoTimer = textView3;
        this.ibBack = imageButton1;
        this.ibBackContainer = linearLayout3;
        this.ibFavoriteContainer = linearLayout4;
        this.ibShare = imageButton2;
        this.ibShareContainer = linearLayout5;
        this.itemInfo = constraintLayout1;
        this.itemName = textView4;
        this.itemRating = textView5;
        this.itemRatingCount = textView6;
        this.itemViewFavIcon = favoriteIcon;
        this.itemViewScrollView = scrollView;
        this.ivStoreLogo = imageView4;
        this.llRating = linearLayout6;
        this.nearByStoresBottomView = frameLayout;
        this.nearByStoresExpView = nearByStoresModuleExp;
        this.nearByStoresSubView = constraintLayout2;
        this.nearByStoresView = nearByStoresModule;
        this.newLabel = textView7;
        this.packagingView = packagingInfoModule;
        this.pickupDay = textView8;
        this.pickupTime = textView9;
        this.ratingView = ratingModule;
        this.soldOutView = soldOutStateModule;
        this.status = textView10;
        this.storeName = textView11;
        this.timeInfoLayout = linearLayout7;
        this.tvNoRating = textView12;
        this.tvOldPrice = textView13;
        this.tvPrice = textView14;
        this.tvStoreNameTop = textView15;
    }
}
