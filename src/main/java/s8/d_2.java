/*
 * Single callback, e, that takes no arguments and returns nothing.
 */
package s8;

public interface d_2 {
   void e();
}
