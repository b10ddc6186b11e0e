/*
 * Activity-result callback that passes each result unchanged to a stored Kotlin function. Every
 * branch does the same thing: it checks that the function is not null and invokes it with the
 * result. The branches differ only in which activity class they refer to, so each caseId leads to
 * the same outcome.
 */
package app.donations;

import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultConsumer implements androidx.activity.result.ActivityResultCallback<Object> {
    // Selects which host activity this consumer was created for.
    public final int caseId;
    /**
     * Must not be null; each branch checks it and throws before invoking.
     */
    public final Function1 function;

    /**
     * caseId 0 to 4 select the branches that name an activity; any other value goes to the default
     * branch, which invokes the function without naming a class.
     */
    public ActivityResultConsumer(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (caseId) {
            case 0:
                {
                    Function1 function = this.function;
                    int i = DonationActivity.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // The result passes through as a plain Object, so the function must accept
                    // whatever type the registered result contract produces.
                    function.invoke(obj);
                    return;
                }
            case 1:
                {
                    Function1 function = this.function;
                    Class<?> i = HowDoesItWorkActivity.class;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    Function1 function = this.function;
                    int i = ItemViewActivity.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    Function1 function = this.function;
                    int i = EmailCodeAccessActivity.CLASS_MARKER;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 4:
                {
                    Function1 function = this.function;
                    Class<?> i = BrowseBucketActivity.class;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }
}
