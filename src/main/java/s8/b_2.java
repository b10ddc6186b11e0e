/*
 * Extends a_2 with a string getter and setter and a string check.
 */
package s8;

public interface b_2 extends a_2 {
   String B();

   void C(String value);

   boolean Q(String value);
}
