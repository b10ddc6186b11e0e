/*
 * Click handler for one row of the country list on the edit-data screen. On a click it stores the
 * row's country ISO code as the adapter's selection and redraws the list. It then compares that
 * selection with the view model's saved country to decide whether the header action button is
 * shown. It holds the adapter, the row position captured when the handler was built, and the
 * activity whose binding and view model it reads.
 */
package app.editdata;

import android.view.View;
import android.widget.ImageButton;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

import app.databinding.EditDataBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;

public final class CountryClickHandler implements Consumer {
    public final EditDataActivity.CountryAdapter adapter;
    public final int position;
    public final EditDataActivity activity;

    public CountryClickHandler(EditDataActivity.CountryAdapter countryAdapter, int i, EditDataActivity editDataActivity) {
        this.adapter = countryAdapter;
        this.position = i;
        this.activity = editDataActivity;
    }

    @Override
    public final void accept(Object obj) {
        EditDataActivity.CountryAdapter countryAdapter = this.adapter;
        int i = this.position;
        EditDataActivity editDataActivity = this.activity;
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(countryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(editDataActivity, "this$1");
        // The position is the one captured at construction; if the list has since shrunk below it,
        // get throws IndexOutOfBoundsException.
        countryAdapter.selectedCountryIso = countryAdapter.countries.get(i).getIso();
        // Rebinds every row so that each one, including the previously selected row, redraws
        // against the new selectedCountryIso.
        countryAdapter.notifyDataSetChanged();
        EditDataBinding editDataBinding = editDataActivity.binding;
        // binding is a lateinit property; reading it before the activity assigns it throws
        // UninitializedPropertyAccessException rather than returning null.
        if (editDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button is only shown while the selection differs from the saved country.
        ((ImageButton) editDataBinding.header.actionButton).setVisibility(Intrinsics.areEqual(countryAdapter.selectedCountryIso, editDataActivity.getViewModel().savedCountryIso) ? 8 : 0);
    }
}
