package app.solbenia;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by the activity constructor to run injection when a context becomes available.
 */
public final class SolbeNiaContextListener implements OnContextAvailableListener {
   public final GeneratedComponentActivity activity;

   public SolbeNiaContextListener(GeneratedComponentActivity activity) {
      this.activity = activity;
   }

   // Injects the activity once, as soon as a context is available
   @Override
   public void onContextAvailable(Context context) {
      GeneratedComponentActivity host = this.activity;
      // The flag is set before injecting, so a repeated callback does nothing.
      if (!host.injected) {
         host.injected = true;
         SolbeNiaComponent component = (SolbeNiaComponent)host.generatedComponent();
         // Throws ClassCastException if the host is not a SolbeNiaActivity.
         SolbeNiaActivity solbeNiaActivity = (SolbeNiaActivity)host;
         component.inject();
      }

   }
}
