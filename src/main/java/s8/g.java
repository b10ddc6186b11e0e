/*
 * Builds the log text lazily, only when invoked, for a requested in-app message duration below 999
 * that falls back to 5000 milliseconds.
 */
package s8;

public final class g extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int g;

   public g(int duration) {
      super(0);
      this.g = duration;
   }

   @Override
   public final Object invoke() {
      return "Requested in-app message duration " + this.g
         + " is lower than the minimum of 999. Defaulting to 5000 milliseconds.";
   }
}
