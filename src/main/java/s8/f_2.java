/*
 * Extends b_2 with one more string getter, O.
 */
package s8;

public interface f_2 extends b_2 {
   String O();
}
