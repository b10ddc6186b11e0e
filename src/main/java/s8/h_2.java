/*
 * Builds the log text lazily, only when invoked, reporting the in-app message duration in g, in
 * milliseconds.
 */
package s8;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class h_2 extends Lambda implements Function0 {
   public final int g;

   public h_2(int duration) {
      super(0);
      this.g = duration;
   }

   @Override
   public final Object invoke() {
      return "Set in-app message duration to " + this.g + " milliseconds.";
   }
}
