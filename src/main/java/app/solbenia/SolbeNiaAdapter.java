/*
 * Lists hidden stores followed by a single footer button that unlocks another store. The items
 * list must be set before the adapter is queried. The click callbacks must be set before views are
 * created, since store views receive them at creation.
 */
package app.solbenia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.item.response.Item;

import app.ui.AddSomethingButton;

import androidx.core.util.Consumer;

import java.util.List;

public final class SolbeNiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final AddSomethingButton footerView;
   public List<Item> items;
   /**
    * Both store callbacks are passed into each view when it is created, so changing them later
    * does not reach existing views.
    */
   public Consumer<Item> onStoreClick;
   public Consumer<Item> onStoreHideClick;
   public Runnable onUnlockClick;
   public int displayMode = 0;

   public SolbeNiaAdapter(Context context) {
      AddSomethingButton.ButtonOptions options = new AddSomethingButton.ButtonOptions(context);
      options.setTextRes(R.string.hidden_stores_button_unlock_hidden_store);
      options.setIconRes(R.drawable.ic_add_circle_24dp);
      options.setTintRes(R.color.neutral_80);
      this.footerView = new AddSomethingButton(options);
   }

   @Override
   public int getItemCount() {
      // The extra slot is the footer, so an empty list still shows one row.
      return this.items.size() + 1;
   }

   // The last position holds the unlock footer
   @Override
   public int getItemViewType(int position) {
      byte viewType;
      // With 3 items the count is 4, so positions 0 to 2 are type 0 and position 3 is type 1.
      if (position < this.getItemCount() - 1) {
         viewType = 0;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Footer holders need no binding, because they always show the one button built in the
      // constructor.
      if (holder instanceof SolbeNiaAdapter.StoreViewHolder) {
         HiddenStoreItemView storeView = ((SolbeNiaAdapter.StoreViewHolder)holder).storeView;
         storeView.setItem((Item)this.items.get(position));
         // Every bind reapplies the current displayMode, so a rebind picks up mode changes.
         storeView.setMode(this.displayMode);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      if (viewType != 1) {
         Context context = parent.getContext();
         HiddenStoreItemView storeView = new HiddenStoreItemView(context, this.onStoreHideClick, this.onStoreClick);
         holder = new SolbeNiaAdapter.StoreViewHolder(storeView);
      } else {
         // Reuses the single footerView instance rather than building a new one for each holder.
         holder = new SolbeNiaAdapter.FooterViewHolder(this.footerView);
      }

      return holder;
   }

   public final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
      public FooterViewHolder(AddSomethingButton button) {
         super((View)button);
         button.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // Reads the callback at click time, and a null callback makes the click do nothing.
         Runnable onUnlock = SolbeNiaAdapter.this.onUnlockClick;
         if (onUnlock != null) {
            onUnlock.run();
         }

      }
   }

   public final class StoreViewHolder extends RecyclerView.ViewHolder {
      public final HiddenStoreItemView storeView;

      public StoreViewHolder(HiddenStoreItemView storeView) {
         super((View)storeView);
         this.storeView = storeView;
      }
   }
}
