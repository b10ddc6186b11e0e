/*
 * Extends a_2 with a list of t_2 buttons, a per-button check, an int and a string.
 */
package s8;

import java.util.List;

public interface c_2 extends a_2 {
   List<t_2> R();

   int S();

   boolean a(t_2 button);

   String b0();
}
