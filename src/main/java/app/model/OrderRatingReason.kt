/*
 * Defines the reasons offered when rating an order, each pairing a tracking string with a label
 * string resource. The constants form three groups: bag content, store experience and positive
 * feedback. The first two groups each start with a nothing-in-particular choice and end with an
 * other-reason choice.
 */
package app.model

import androidx.annotation.StringRes
import com.app.tgtg.R

// Reasons a user can pick when rating an order
enum class OrderRatingReason(val trackingName: String, @StringRes val labelResId: Int) {
    // Content reasons
    CONTENT_NOTHING_IN_PARTICULAR("BagContent_Nothing_Wrong", R.string.order_rating_bottomsheet_content_nothing_in_particular),
    /**
     * trackingName is fixed per constant, so renaming a constant leaves its tracking string
     * unchanged; the bag-content strings share the BagContent_ prefix followed by title-case
     * words.
     */
    CONTENT_NOT_ENOUGH_FOOD("BagContent_Not_Enough_Food", R.string.order_rating_bottomsheet_content_not_enough),
    CONTENT_NOT_FRESH("BagContent_Not_Fresh", R.string.order_rating_bottomsheet_content_not_fresh),
    CONTENT_BAD_TASTE("BagContent_Bad_Taste", R.string.order_rating_bottomsheet_content_bad_taste),
    CONTENT_EXPECTED_SOMETHING_ELSE("BagContent_Expected_Something_Else", R.string.order_rating_bottomsheet_content_expected_something_else),
    CONTENT_NOT_ENOUGH_VARIETY("BagContent_Not_Enough_Variety", R.string.order_rating_bottomsheet_content_not_enough_variety),
    CONTENT_OTHER_REASON("BagContent_Other_Reason", R.string.order_rating_bottomsheet_content_other_reason),

    // Store experience reasons
    STOREEXPERIENCE_NOTHING_IN_PARTICULAR("StoreExperience_Nothing_Wrong", R.string.order_rating_bottomsheet_service_nothing_in_particular),
    /**
     * Store-experience tracking strings carry the StoreExperience_ prefix and, like the content
     * group, use Nothing_Wrong for the no-problem choice.
     */
    STOREEXPERIENCE_UNTRAINED_STAFF("StoreExperience_Untrained_Staff", R.string.order_rating_bottomsheet_service_untrain_staff),
    STOREEXPERIENCE_FELT_UNWELCOME("StoreExperience_Felt_Unwelcome", R.string.order_rating_bottomsheet_service_felt_unwelcome),
    STOREEXPERIENCE_SWIPING_CONFUSION("StoreExperience_Swiping_Confusion", R.string.order_rating_bottomsheet_service_swiping_confusion),
    STOREEXPERIENCE_LONG_WAIT("StoreExperience_Long_Wait", R.string.order_rating_bottomsheet_service_long_wait),
    /**
     * The constant ends in PACKING while its tracking string says Packaging; code that matches on
     * tracking strings must use the string, not the constant name.
     */
    STOREEXPERIENCE_BAD_PACKING("StoreExperience_Bad_Packaging", R.string.order_rating_bottomsheet_service_bad_packaging),
    STOREEXPERIENCE_OTHER_REASON("StoreExperience_Other_Reason", R.string.order_rating_bottomsheet_service_other_reason),

    // Good rating reasons
    GOOD_RATING_REASON_GREAT_VALUE("PositiveFeedback_great_value", R.string.order_rating_bottomsheet_positive_feedback_great_value),
    /**
     * Positive-feedback strings use lowercase words after the prefix; this constant says AMOUNT
     * but its tracking string says great_quantity.
     */
    GOOD_RATING_REASON_GREAT_AMOUNT("PositiveFeedback_great_quantity", R.string.order_rating_bottomsheet_positive_feedback_great_amount),
    GOOD_RATING_REASON_DELICIOUS_FOOD("PositiveFeedback_delicious_food", R.string.order_rating_bottomsheet_positive_feedback_delicous_food),
    GOOD_RATING_REASON_FRIENDLY_STAFF("PositiveFeedback_friendly_staff", R.string.order_rating_bottomsheet_positive_feedback_friendly_staff),
    GOOD_RATING_REASON_GREAT_VARIETY("PositiveFeedback_great_variety", R.string.order_rating_bottomsheet_positive_feedback_great_variety),
    GOOD_RATING_REASON_QUICK_COLLECTION("PositiveFeedback_quick_collection", R.string.order_rating_bottomsheet_positive_feedback_quick_collection);
}
