/*
 * Picks the data binding class for a view inflated from one of this app's layouts, and answers the
 * reverse lookups that the Android data binding runtime asks of a mapper. A layout resource id
 * first goes through layoutIdLookup, which turns it into a local index from 1 to 51. getDataBinder
 * switches on that index, checks the root view's tag against the one "layout/<name>_0" string it
 * accepts for that layout, and builds the matching binding from the given component and view.
 * getLayoutId goes the other way, from a tag string to a resource id, through the lazily built
 * InnerLayoutIdLookup map, and convertBrIdToString reads InnerBrLookup. collectDependencies
 * returns the library's base adapters mapper as the one further mapper to consult.
 */
package com.app.tgtg;

import util.MessageFormatter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutScreenBinding;
import app.databinding.BrowseFragmentBinding2;
import app.databinding.BulletPointBinding;
import app.databinding.CareersBinding;
import app.databinding.CarouselWithDotsBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CookiesDetailDialogFragmentBinding;
import app.databinding.CookiesDialogFragmentBinding;
import app.databinding.CountryPopupBinding;
import app.databinding.DiscoverLocationFrameBinding;
import app.databinding.DiscoverLocationPickerBinding;
import app.databinding.DiscoverNotLiveHereViewBinding;
import app.databinding.DiscoverNothingWithinDistanceViewBinding;
import app.databinding.DiscoverSearchBinding;
import app.databinding.DistanceChooserBinding;
import app.databinding.DonationBannerBindingImpl;
import app.databinding.EmptyLabelBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.FavoritesBinding;
import app.databinding.FeedbackBottomSheetBindingImpl;
import app.databinding.HowItWorksBindingImpl;
import app.databinding.IconLabelBindingImpl;
import app.databinding.ImpactSummaryBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemListBinding;
import app.databinding.LoadingBinding;
import app.databinding.LocationBinding;
import app.databinding.ManufacturerAbout1Binding;
import app.databinding.ManufacturerAbout3Binding;
import app.databinding.ManufacturerConsentBinding;
import app.databinding.MonthlyOrdersBinding;
import app.databinding.OrderItemBinding;
import app.databinding.OrderListBinding;
import app.databinding.PhoneNumberDialogBinding;
import app.databinding.PostPurchaseEmailPromptViewBinding;
import app.databinding.ProfileMenuBindingImpl;
import app.databinding.ProgressInfoBindingImpl;
import app.databinding.PromoDialogBinding;
import app.databinding.RatingCardBindingImpl;
import app.databinding.ReasonChooserBindingImpl;
import app.databinding.RecommendationEmptyCardBinding;
import app.databinding.SimpleContainerBinding;
import app.databinding.SingleViewBinding;
import app.databinding.StoreBannerScreenBinding;
import app.databinding.StoreItemBinding;
import app.databinding.StoreItemBinding2;
import app.databinding.TrackingConsentViewBinding;
import app.databinding.TrackingDetailViewBinding;
import app.databinding.WebScreenBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance gives the same answers. All lookup data lives in the
 * static table below and in the two nested holder classes, and nothing in this class changes those
 * tables after they are filled.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id known here to a dense local index from 1 to 51, which getDataBinder
     * switches on. Indices start at 1 because SparseIntArray.get returns 0 for a key it doesn't
     * hold, so 0 is kept to mean the layout isn't one of this mapper's. The constructor argument
     * is only an initial capacity, sized for the 51 entries.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(51);

    static {
        // Java runs static initializers in textual order, so the array from the field initializer
        // exists before the first put. Entries are listed alphabetically by layout name and
        // numbered in that order. A new layout needs a fresh index here, a matching case in
        // getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the three lookups will
        // miss it.
        layoutIdLookup.put(R.layout.account_details_view, 1);
        layoutIdLookup.put(R.layout.add_something_button, 2);
        layoutIdLookup.put(R.layout.alert_banner, 3);
        layoutIdLookup.put(R.layout.bad_order_rating_tag, 4);
        layoutIdLookup.put(R.layout.browse_view, 5);
        layoutIdLookup.put(R.layout.bullet_text_view, 6);
        layoutIdLookup.put(R.layout.cookies_detail_dialog_fragment, 7);
        layoutIdLookup.put(R.layout.cookies_dialog_fragment, 8);
        layoutIdLookup.put(R.layout.country_popup, 9);
        layoutIdLookup.put(R.layout.discover_almost_sold_out_view, 10);
        layoutIdLookup.put(R.layout.discover_bucket_view, 11);
        layoutIdLookup.put(R.layout.discover_careers, 12);
        layoutIdLookup.put(R.layout.discover_carousel, 13);
        layoutIdLookup.put(R.layout.discover_donation_view, 14);
        layoutIdLookup.put(R.layout.discover_how_does_it_work, 15);
        layoutIdLookup.put(R.layout.discover_location_card, 16);
        layoutIdLookup.put(R.layout.discover_location_view, 17);
        layoutIdLookup.put(R.layout.discover_location_view_no_bg, 18);
        layoutIdLookup.put(R.layout.discover_no_recommendation, 19);
        layoutIdLookup.put(R.layout.discover_not_live_here_view, 20);
        layoutIdLookup.put(R.layout.discover_nothing_within_distance_view, 21);
        layoutIdLookup.put(R.layout.discover_rating, 22);
        layoutIdLookup.put(R.layout.discover_search_card, 23);
        layoutIdLookup.put(R.layout.favorite_list, 24);
        layoutIdLookup.put(R.layout.favorite_list_empty_state, 25);
        layoutIdLookup.put(R.layout.generic_error_view, 26);
        layoutIdLookup.put(R.layout.item_reservation_alert_view_layout, 27);
        layoutIdLookup.put(R.layout.large_icon_button, 28);
        layoutIdLookup.put(R.layout.list_item_manufacturer, 29);
        layoutIdLookup.put(R.layout.list_item_manufacturer_about, 30);
        layoutIdLookup.put(R.layout.list_item_manufacturer_more, 31);
        layoutIdLookup.put(R.layout.list_item_view, 32);
        layoutIdLookup.put(R.layout.locationpicker_distance_item, 33);
        layoutIdLookup.put(R.layout.manufacturer_about1, 34);
        layoutIdLookup.put(R.layout.manufacturer_about3, 35);
        layoutIdLookup.put(R.layout.manufacturer_item_details, 36);
        layoutIdLookup.put(R.layout.manufacturer_list, 37);
        layoutIdLookup.put(R.layout.mnu_about_fragment, 38);
        layoutIdLookup.put(R.layout.money_saved_list_item, 39);
        layoutIdLookup.put(R.layout.opt_in_template, 40);
        layoutIdLookup.put(R.layout.order_list_item_new, 41);
        layoutIdLookup.put(R.layout.order_list_month_item, 42);
        layoutIdLookup.put(R.layout.order_view_manufacturer_container, 43);
        layoutIdLookup.put(R.layout.post_purchase_email_prompt_view, 44);
        layoutIdLookup.put(R.layout.post_purchase_phone_prompt_view, 45);
        layoutIdLookup.put(R.layout.recycler_item_loading, 46);
        layoutIdLookup.put(R.layout.server_message_view, 47);
        layoutIdLookup.put(R.layout.tracking_consent_view, 48);
        layoutIdLookup.put(R.layout.tracking_detail_view, 49);
        layoutIdLookup.put(R.layout.user_feedback_bottom_sheet, 50);
        // The highest index, 51, matches the last case of the switch in getDataBinder, so every
        // value this table can yield has a case there.
        layoutIdLookup.put(R.layout.webview_container_template, 51);
    }

    /**
     * Returns a new list on each call that holds one mapper, the base adapters mapper of the data
     * binding library. A caller that combines mappers therefore also consults that library's own
     * entries. Because the list is fresh each time, a caller may change it without affecting later
     * calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new library mapper instance is created on each call rather than one shared instance.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a view with a single root that was inflated from layoutId. It returns
     * null when layoutId is absent from layoutIdLookup. For a known layout it throws
     * RuntimeException when the view has no tag, and IllegalArgumentException when the tag differs
     * from the one string accepted for that layout. Example: R.layout.country_popup gives index 9,
     * and a view tagged "layout/country_popup_0" yields a new CountryPopupBinding built from
     * component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that isn't in the table comes back as 0, which skips straight to the final
        // return null.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // Only a positive index reaches the tag check, so views of unrelated layouts may lack a
        // tag without causing an exception.
        if (localizedLayoutId > 0) {
            // The tag is read only from the view passed in. It is compared with String.equals, so
            // a tag that isn't a String never matches and ends in the IllegalArgumentException of
            // its case.
            Object tag = view.getTag();
            // A missing tag on a known layout is rejected here, before the switch, so no binding
            // is ever built from an untagged view of a layout this mapper handles.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". Any
            // other suffix, such as "_1", or a different prefix fails the match. The switch needs
            // no default branch because every index that layoutIdLookup holds, 1 to 51, has its
            // own case.
            switch (localizedLayoutId) {
                // Index 1, the account_details_view layout, is bound to ProfileMenuBindingImpl.
                // Binding class names in this switch often don't follow the layout names, so read
                // each case to learn which class a layout gets rather than inferring it from the
                // names.
                case 1: {
                    // The string literal is the receiver of equals, so the comparison itself can't
                    // throw; a null tag was already rejected before the switch.
                    if ("layout/account_details_view_0".equals(tag)) {
                        return new ProfileMenuBindingImpl(component, view);
                    }
                    // The arguments handed to MessageFormatter.format carry the layout name in the
                    // fixed text and the received tag as the second argument. A failed match in
                    // any case reports both of them.
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for account_details_view is invalid. Received: ", tag));
                }
                // Index 2, add_something_button, is bound to EmptyLabelBinding. Every case block
                // ends in a throw, so a wrong tag never falls through into the next case's check.
                case 2: {
                    if ("layout/add_something_button_0".equals(tag)) {
                        return new EmptyLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for add_something_button is invalid. Received: ", tag));
                }
                // Index 3, alert_banner, is bound to StoreBannerScreenBinding.
                case 3: {
                    if ("layout/alert_banner_0".equals(tag)) {
                        return new StoreBannerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for alert_banner is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/bad_order_rating_tag_0".equals(tag)) {
                        return new ReasonChooserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for bad_order_rating_tag is invalid. Received: ", tag));
                }
                // Index 5, browse_view, is bound to BrowseFragmentBinding2.
                case 5: {
                    if ("layout/browse_view_0".equals(tag)) {
                        return new BrowseFragmentBinding2(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for browse_view is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/bullet_text_view_0".equals(tag)) {
                        return new BulletPointBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for bullet_text_view is invalid. Received: ", tag));
                }
                // Indices 7 and 8 are the two cookies dialog layouts. Their tags differ only by
                // "_detail", and exact equality keeps a view of one from being accepted as the
                // other.
                case 7: {
                    if ("layout/cookies_detail_dialog_fragment_0".equals(tag)) {
                        return new CookiesDetailDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for cookies_detail_dialog_fragment is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/cookies_dialog_fragment_0".equals(tag)) {
                        return new CookiesDialogFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for cookies_dialog_fragment is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/country_popup_0".equals(tag)) {
                        return new CountryPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for country_popup is invalid. Received: ", tag));
                }
                // Index 10, discover_almost_sold_out_view, is bound to ProgressInfoBindingImpl.
                case 10: {
                    if ("layout/discover_almost_sold_out_view_0".equals(tag)) {
                        return new ProgressInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_almost_sold_out_view is invalid. Received: ", tag));
                }
                case 11: {
                    if ("layout/discover_bucket_view_0".equals(tag)) {
                        return new ItemListBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_bucket_view is invalid. Received: ", tag));
                }
                // Index 12, discover_careers, is bound to CareersBinding.
                case 12: {
                    if ("layout/discover_careers_0".equals(tag)) {
                        return new CareersBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_careers is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/discover_carousel_0".equals(tag)) {
                        return new CarouselWithDotsBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_carousel is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/discover_donation_view_0".equals(tag)) {
                        return new DonationBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_donation_view is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/discover_how_does_it_work_0".equals(tag)) {
                        return new HowItWorksBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_how_does_it_work is invalid. Received: ", tag));
                }
                case 16: {
                    if ("layout/discover_location_card_0".equals(tag)) {
                        return new LocationBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_location_card is invalid. Received: ", tag));
                }
                // The tag "layout/discover_location_view_0" differs from case 18's tag only by the
                // missing "_no_bg". A prefix test would confuse the two layouts, but equality
                // accepts only the exact string.
                case 17: {
                    if ("layout/discover_location_view_0".equals(tag)) {
                        return new DiscoverLocationPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_location_view is invalid. Received: ", tag));
                }
                // Index 18, the variant without the "_no_bg" background, gets a different class,
                // DiscoverLocationFrameBinding, from index 17's DiscoverLocationPickerBinding.
                case 18: {
                    if ("layout/discover_location_view_no_bg_0".equals(tag)) {
                        return new DiscoverLocationFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_location_view_no_bg is invalid. Received: ", tag));
                }
                case 19: {
                    if ("layout/discover_no_recommendation_0".equals(tag)) {
                        return new RecommendationEmptyCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_no_recommendation is invalid. Received: ", tag));
                }
                case 20: {
                    if ("layout/discover_not_live_here_view_0".equals(tag)) {
                        return new DiscoverNotLiveHereViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_not_live_here_view is invalid. Received: ", tag));
                }
                case 21: {
                    if ("layout/discover_nothing_within_distance_view_0".equals(tag)) {
                        return new DiscoverNothingWithinDistanceViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_nothing_within_distance_view is invalid. Received: ", tag));
                }
                // Index 22, discover_rating, is bound to RatingCardBindingImpl.
                case 22: {
                    if ("layout/discover_rating_0".equals(tag)) {
                        return new RatingCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_rating is invalid. Received: ", tag));
                }
                case 23: {
                    if ("layout/discover_search_card_0".equals(tag)) {
                        return new DiscoverSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for discover_search_card is invalid. Received: ", tag));
                }
                // Index 24, favorite_list, and index 25, favorite_list_empty_state, share a prefix
                // but bind to FavoritesBinding and EmptyStateBinding respectively.
                case 24: {
                    if ("layout/favorite_list_0".equals(tag)) {
                        return new FavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for favorite_list is invalid. Received: ", tag));
                }
                case 25: {
                    if ("layout/favorite_list_empty_state_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for favorite_list_empty_state is invalid. Received: ", tag));
                }
                case 26: {
                    if ("layout/generic_error_view_0".equals(tag)) {
                        return new ErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for generic_error_view is invalid. Received: ", tag));
                }
                // Index 27, item_reservation_alert_view_layout, is bound to CategoryItemBinding.
                case 27: {
                    if ("layout/item_reservation_alert_view_layout_0".equals(tag)) {
                        return new CategoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for item_reservation_alert_view_layout is invalid. Received: ", tag));
                }
                case 28: {
                    if ("layout/large_icon_button_0".equals(tag)) {
                        return new IconLabelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for large_icon_button is invalid. Received: ", tag));
                }
                // Indices 29 to 31 share the list_item_manufacturer prefix but bind to three
                // different classes: StoreItemBinding, SimpleContainerBinding and
                // SingleViewBinding.
                case 29: {
                    if ("layout/list_item_manufacturer_0".equals(tag)) {
                        return new StoreItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for list_item_manufacturer is invalid. Received: ", tag));
                }
                case 30: {
                    if ("layout/list_item_manufacturer_about_0".equals(tag)) {
                        return new SimpleContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for list_item_manufacturer_about is invalid. Received: ", tag));
                }
                case 31: {
                    if ("layout/list_item_manufacturer_more_0".equals(tag)) {
                        return new SingleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for list_item_manufacturer_more is invalid. Received: ", tag));
                }
                // Index 32, list_item_view, gets StoreItemBinding2, a different class from index
                // 29's StoreItemBinding.
                case 32: {
                    if ("layout/list_item_view_0".equals(tag)) {
                        return new StoreItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for list_item_view is invalid. Received: ", tag));
                }
                case 33: {
                    if ("layout/locationpicker_distance_item_0".equals(tag)) {
                        return new DistanceChooserBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for locationpicker_distance_item is invalid. Received: ", tag));
                }
                // Indices 34 and 35 are the two manufacturer_about layouts in the table, numbered
                // 1 and 3 in their names; each has its own binding class.
                case 34: {
                    if ("layout/manufacturer_about1_0".equals(tag)) {
                        return new ManufacturerAbout1Binding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for manufacturer_about1 is invalid. Received: ", tag));
                }
                case 35: {
                    if ("layout/manufacturer_about3_0".equals(tag)) {
                        return new ManufacturerAbout3Binding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for manufacturer_about3 is invalid. Received: ", tag));
                }
                case 36: {
                    if ("layout/manufacturer_item_details_0".equals(tag)) {
                        return new ItemDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for manufacturer_item_details is invalid. Received: ", tag));
                }
                // Index 37, manufacturer_list, is bound to ManufacturerConsentBinding.
                case 37: {
                    if ("layout/manufacturer_list_0".equals(tag)) {
                        return new ManufacturerConsentBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for manufacturer_list is invalid. Received: ", tag));
                }
                case 38: {
                    if ("layout/mnu_about_fragment_0".equals(tag)) {
                        return new AboutScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for mnu_about_fragment is invalid. Received: ", tag));
                }
                case 39: {
                    if ("layout/money_saved_list_item_0".equals(tag)) {
                        return new ImpactSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for money_saved_list_item is invalid. Received: ", tag));
                }
                case 40: {
                    if ("layout/opt_in_template_0".equals(tag)) {
                        return new PromoDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for opt_in_template is invalid. Received: ", tag));
                }
                case 41: {
                    if ("layout/order_list_item_new_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for order_list_item_new is invalid. Received: ", tag));
                }
                case 42: {
                    if ("layout/order_list_month_item_0".equals(tag)) {
                        return new MonthlyOrdersBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for order_list_month_item is invalid. Received: ", tag));
                }
                // Index 43, order_view_manufacturer_container, is bound to OrderListBinding, while
                // index 41, order_list_item_new, gets OrderItemBinding.
                case 43: {
                    if ("layout/order_view_manufacturer_container_0".equals(tag)) {
                        return new OrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for order_view_manufacturer_container is invalid. Received: ", tag));
                }
                case 44: {
                    if ("layout/post_purchase_email_prompt_view_0".equals(tag)) {
                        return new PostPurchaseEmailPromptViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for post_purchase_email_prompt_view is invalid. Received: ", tag));
                }
                // Index 45, post_purchase_phone_prompt_view, is bound to PhoneNumberDialogBinding;
                // index 44 is its email counterpart.
                case 45: {
                    if ("layout/post_purchase_phone_prompt_view_0".equals(tag)) {
                        return new PhoneNumberDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for post_purchase_phone_prompt_view is invalid. Received: ", tag));
                }
                case 46: {
                    if ("layout/recycler_item_loading_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for recycler_item_loading is invalid. Received: ", tag));
                }
                // Index 47, server_message_view, is bound to WebViewBinding. Index 51,
                // webview_container_template, uses a different class, WebScreenBinding.
                case 47: {
                    if ("layout/server_message_view_0".equals(tag)) {
                        return new WebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for server_message_view is invalid. Received: ", tag));
                }
                case 48: {
                    if ("layout/tracking_consent_view_0".equals(tag)) {
                        return new TrackingConsentViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for tracking_consent_view is invalid. Received: ", tag));
                }
                // Index 49, tracking_detail_view, pairs with index 48's tracking_consent_view;
                // each has a binding class of the matching name.
                case 49: {
                    if ("layout/tracking_detail_view_0".equals(tag)) {
                        return new TrackingDetailViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for tracking_detail_view is invalid. Received: ", tag));
                }
                // Index 50, user_feedback_bottom_sheet, is bound to
                // FeedbackBottomSheetBindingImpl.
                case 50: {
                    if ("layout/user_feedback_bottom_sheet_0".equals(tag)) {
                        return new FeedbackBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for user_feedback_bottom_sheet is invalid. Received: ", tag));
                }
                // Index 51 is the last entry of layoutIdLookup and the last case.
                case 51: {
                    if ("layout/webview_container_template_0".equals(tag)) {
                        return new WebScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(
                            MessageFormatter.format("The tag for webview_container_template is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for a layout id absent from layoutIdLookup. Every known index either
        // returns a binding or throws inside its case.
        return null;
    }

    /**
     * Handles layouts inflated with several root views. It returns null for an empty array and for
     * a layout id absent from layoutIdLookup. For a known layout it requires a tag on the first
     * view, throwing RuntimeException when it is missing, and then also returns null, so no path
     * here constructs a binding. A null array fails on views.length with a NullPointerException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before any indexing so that reading views[0] below can't throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload: 0 means an unknown layout and skips the
        // tag check.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected; the tags of the other views in the array are
            // never read.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Example: R.layout.browse_view with a tagged first view passes the check above and still
        // gets null here, while the single-view overload would return a BrowseFragmentBinding2.
        return null;
    }

    /**
     * Maps a root tag string back to its R.layout id, returning 0 for a null tag or one that isn't
     * in InnerLayoutIdLookup. Example: "layout/favorite_list_0" gives R.layout.favorite_list,
     * which getDataBinder then maps to index 24 and a FavoritesBinding; "layout/favorite_list_1"
     * gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class isn't
        // initialised by such a call.
        if (tag == null) {
            return 0;
        }
        // The first use of InnerLayoutIdLookup.sKeys runs that class's static initialiser, so the
        // map is filled on the first non-null lookup rather than when this mapper class loads.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is non-null; unboxing the result for a missing key
        // directly would throw NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns the variable name for a BR id from InnerBrLookup. Id 0 gives "_all", and any other
     * id gives null, because SparseArray.get returns null for a key it doesn't hold.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The first call here is the first access to InnerBrLookup, which builds its one-entry
        // table at that point.
        return InnerBrLookup.sKeys.get(localId);
    }

    /** The binding variable names by BR id. The app's layouts declare no variables, so only _all. */
    private static class InnerBrLookup {
        /**
         * The capacity of 1 fits the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /** The layout id for each "layout/<name>_0" tag, for the layouts of the table above. */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, and values are
         * R.layout ids, not the local indices of layoutIdLookup. 51 is only an initial capacity,
         * and the HashMap grows past it as needed while the entries are added.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

        static {
            // Each key must match the string checked in the corresponding case of getDataBinder
            // character for character. If the two drifted apart, a tag found here would give a
            // layout id whose case then rejects that same tag.
            sKeys.put("layout/account_details_view_0", R.layout.account_details_view);
            sKeys.put("layout/add_something_button_0", R.layout.add_something_button);
            sKeys.put("layout/alert_banner_0", R.layout.alert_banner);
            sKeys.put("layout/bad_order_rating_tag_0", R.layout.bad_order_rating_tag);
            sKeys.put("layout/browse_view_0", R.layout.browse_view);
            sKeys.put("layout/bullet_text_view_0", R.layout.bullet_text_view);
            sKeys.put("layout/cookies_detail_dialog_fragment_0", R.layout.cookies_detail_dialog_fragment);
            sKeys.put("layout/cookies_dialog_fragment_0", R.layout.cookies_dialog_fragment);
            sKeys.put("layout/country_popup_0", R.layout.country_popup);
            sKeys.put("layout/discover_almost_sold_out_view_0", R.layout.discover_almost_sold_out_view);
            sKeys.put("layout/discover_bucket_view_0", R.layout.discover_bucket_view);
            sKeys.put("layout/discover_careers_0", R.layout.discover_careers);
            sKeys.put("layout/discover_carousel_0", R.layout.discover_carousel);
            sKeys.put("layout/discover_donation_view_0", R.layout.discover_donation_view);
            sKeys.put("layout/discover_how_does_it_work_0", R.layout.discover_how_does_it_work);
            sKeys.put("layout/discover_location_card_0", R.layout.discover_location_card);
            sKeys.put("layout/discover_location_view_0", R.layout.discover_location_view);
            sKeys.put("layout/discover_location_view_no_bg_0", R.layout.discover_location_view_no_bg);
            sKeys.put("layout/discover_no_recommendation_0", R.layout.discover_no_recommendation);
            sKeys.put("layout/discover_not_live_here_view_0", R.layout.discover_not_live_here_view);
            sKeys.put("layout/discover_nothing_within_distance_view_0", R.layout.discover_nothing_within_distance_view);
            sKeys.put("layout/discover_rating_0", R.layout.discover_rating);
            sKeys.put("layout/discover_search_card_0", R.layout.discover_search_card);
            sKeys.put("layout/favorite_list_0", R.layout.favorite_list);
            sKeys.put("layout/favorite_list_empty_state_0", R.layout.favorite_list_empty_state);
            sKeys.put("layout/generic_error_view_0", R.layout.generic_error_view);
            sKeys.put("layout/item_reservation_alert_view_layout_0", R.layout.item_reservation_alert_view_layout);
            sKeys.put("layout/large_icon_button_0", R.layout.large_icon_button);
            sKeys.put("layout/list_item_manufacturer_0", R.layout.list_item_manufacturer);
            sKeys.put("layout/list_item_manufacturer_about_0", R.layout.list_item_manufacturer_about);
            sKeys.put("layout/list_item_manufacturer_more_0", R.layout.list_item_manufacturer_more);
            sKeys.put("layout/list_item_view_0", R.layout.list_item_view);
            sKeys.put("layout/locationpicker_distance_item_0", R.layout.locationpicker_distance_item);
            sKeys.put("layout/manufacturer_about1_0", R.layout.manufacturer_about1);
            sKeys.put("layout/manufacturer_about3_0", R.layout.manufacturer_about3);
            sKeys.put("layout/manufacturer_item_details_0", R.layout.manufacturer_item_details);
            sKeys.put("layout/manufacturer_list_0", R.layout.manufacturer_list);
            sKeys.put("layout/mnu_about_fragment_0", R.layout.mnu_about_fragment);
            sKeys.put("layout/money_saved_list_item_0", R.layout.money_saved_list_item);
            sKeys.put("layout/opt_in_template_0", R.layout.opt_in_template);
            sKeys.put("layout/order_list_item_new_0", R.layout.order_list_item_new);
            sKeys.put("layout/order_list_month_item_0", R.layout.order_list_month_item);
            sKeys.put("layout/order_view_manufacturer_container_0", R.layout.order_view_manufacturer_container);
            sKeys.put("layout/post_purchase_email_prompt_view_0", R.layout.post_purchase_email_prompt_view);
            sKeys.put("layout/post_purchase_phone_prompt_view_0", R.layout.post_purchase_phone_prompt_view);
            sKeys.put("layout/recycler_item_loading_0", R.layout.recycler_item_loading);
            sKeys.put("layout/server_message_view_0", R.layout.server_message_view);
            sKeys.put("layout/tracking_consent_view_0", R.layout.tracking_consent_view);
            sKeys.put("layout/tracking_detail_view_0", R.layout.tracking_detail_view);
            sKeys.put("layout/user_feedback_bottom_sheet_0", R.layout.user_feedback_bottom_sheet);
            // With this last entry the map covers the same 51 layouts as layoutIdLookup, so every
            // nonzero id that getLayoutId returns is one that getDataBinder recognises.
            sKeys.put("layout/webview_container_template_0", R.layout.webview_container_template);
        }
    }
}
