/*
 * Bundles unrelated UI actions behind one Consumer. The constructor fixes caseId and a payload
 * object, and accept casts the payload to the type its case expects before running that action.
 * Cases 0 to 9 are explicit, and any other caseId falls into the server-picker confirmation. A
 * payload of the wrong type throws ClassCastException. Only case 8 reads the accepted argument.
 */
package app.listeners;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.postpurchase.notification.SolleTiaActivity;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity;
import com.app.tgtg.model.remote.Server;
import com.app.tgtg.model.remote.item.response.Item;

import app.remote.api.ApiClient;
import errors.HttpErrors;
import app.solbenia.DeleteHiddenStoreAction;
import app.drarefen.DrareFenView;
import settings.AppSettings2;
import app.ui.ConfirmPopupBuilder;
import app.ui.DismissPopupAction;
import app.ui.ServerPickerPopup;
import app.ui.ServerSelectAction;
import app.util.ViewUtilsKt;

import java.util.ArrayList;
import java.util.List;

// Consumer whose behaviour is selected by caseId.
public final class DispatchingConsumer implements androidx.core.util.Consumer {

    public final int caseId;
    public final Object payload;

    public DispatchingConsumer(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        Object payload = this.payload;
        switch (caseId) {
            case 0: {
                HowDoesItWorkActivity activity = (HowDoesItWorkActivity) payload;
                LottieAnimationView dottedLine = (LottieAnimationView) activity.findViewById(R.id.firstStepDottedAnimation);
                LinearLayout stepView = (LinearLayout) activity.findViewById(R.id.firstStepView);
                TextView stepNumber = (TextView) activity.findViewById(R.id.firstStepNumber);
                // This is the same reveal the step consumers do. This case then advances with
                // showStep(1) instead of clearing the animating flag and setting the step.
                activity.revealStep(dottedLine, stepView, stepNumber);
                activity.showStep(1);
                return;
            }
            case 1: {
                ItemViewActivity activity = (ItemViewActivity) payload;
                TextView label = activity.binding.status;
                label.setText(activity.getText(R.string.store_item_label_window_closed));
                label.setBackground(AppCompatResources.getDrawable(activity, R.drawable.item_view_status_gray));
                // Padding is 8 dp horizontal and 4 dp vertical, converted to pixels. The label
                // then animates to full opacity over 500 ms.
                label.setPadding(ViewUtilsKt.dpToPx(8), ViewUtilsKt.dpToPx(4), ViewUtilsKt.dpToPx(8), ViewUtilsKt.dpToPx(4));
                label.animate().alpha(1.0F).setDuration(500L).start();
                return;
            }
            case 2: {
                SolleTiaActivity activity = (SolleTiaActivity) payload;
                ArrayList<String> screens = activity.getScreens();
                // When the activity has no screen list, nothing opens.
                if (screens != null) {
                    HttpErrors.openNextScreen(activity, activity.getScreenData(), screens);
                }
                return;
            }
            // 8 is View.GONE, so the error text is hidden and gives up its layout space.
            case 3:
                ((DrareFenView) payload).binding.errorText.setVisibility(8);
                return;
            case 4: {
                PhoneExplanationActivity activity = (PhoneExplanationActivity) payload;
                ArrayList<String> screens = activity.getDestinations();
                // PHONE_PROMPT is removed before the flag is cleared and the destinations are read
                // again. If getDestinations returns the same list, the next screen opened skips
                // the phone prompt.
                if (screens != null) {
                    screens.remove("PHONE_PROMPT");
                }
                AppSettings2.setShowDrareFen(false);
                ArrayList<String> remaining = activity.getDestinations();
                if (remaining != null) {
                    HttpErrors.openNextScreen(activity, activity.getReceiptId(), remaining);
                }
                return;
            }
            case 5:
                ((View) payload).setBackgroundResource(R.drawable.star_selected);
                return;
            case 6:
                ((AddVoucherActivity) payload).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 7:
                ((EditDataActivity) payload).onSaveClicked();
                return;
            case 8: {
                SolbeNiaActivity activity = (SolbeNiaActivity) payload;
                // accept's argument must be an Item here. Confirming the warning-styled popup
                // hands it to DeleteHiddenStoreAction.
                Item item = (Item) obj;
                ConfirmPopupBuilder popup = new ConfirmPopupBuilder(activity);
                popup.setTitle(R.string.hidden_stores_remove_popup);
                popup.setPositiveText(R.string.hidden_stores_remove_popup_yes);
                popup.setPositiveBackgroundRes(R.drawable.button_primary_warning_bg_states);
                popup.setPositiveAction(new DeleteHiddenStoreAction(activity, item));
                popup.setNegativeText(R.string.hidden_stores_remove_popup_no);
                popup.show();
                return;
            }
            case 9:
                ((PopupWindow) payload).dismiss();
                return;
            default: {
                ServerPickerPopup picker = (ServerPickerPopup) payload;
                StringBuilder builder = new StringBuilder().append("You are changing from ");
                // A missing current server is first replaced by a new default Server, so its name
                // can be read for the message.
                if (ApiClient.Companion.getServer() == null) {
                    ApiClient.Companion.setServer(new Server());
                }
                Server current = ApiClient.Companion.getServer();
                StringBuilder messageBuilder = builder.append(current.getName()).append(" to ");
                List<Server> servers = picker.getServers();
                Server server;
                if (servers != null) {
                    RadioGroup group = picker.getServerGroup();
                    // The checked radio button's id is used directly as the list index, so button
                    // ids must equal server positions.
                    server = servers.get(group.getCheckedRadioButtonId());
                } else {
                    server = null;
                }
                String message = messageBuilder.append(server != null ? server.getName() : null).toString();
                ConfirmPopupBuilder popup = new ConfirmPopupBuilder(picker.getActivity());
                popup.setTitle("Are you sure ?");
                popup.setDescription(message);
                popup.setPositiveText(android.R.string.yes);
                popup.setPositiveAction(new ServerSelectAction(picker));
                popup.setNegativeText(android.R.string.no);
                // Yes hands the picker to ServerSelectAction, and a dismissal hands it to
                // DismissPopupAction.
                popup.setDismissAction(new DismissPopupAction(picker));
                popup.show();
                return;
            }
        }
    }
}
