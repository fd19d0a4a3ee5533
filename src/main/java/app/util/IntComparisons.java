/*
 * Static helper that reports whether two ints are equal.
 */
package app.util;

public abstract class IntComparisons {
   public static final boolean intsEqual(int a, int b) {
      boolean equal;
      if (a == b) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }
}
