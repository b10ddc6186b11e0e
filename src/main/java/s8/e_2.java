/*
 * Contract with two string getters, a bitmap getter and setter, and two actions.
 */
package s8;

import android.graphics.Bitmap;

public interface e_2 {
   String A();

   void v();

   String w();

   Bitmap x();

   void y();

   void z(Bitmap bitmap);
}
