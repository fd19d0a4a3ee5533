/*
 * Mutable 2D vector with a label, ordered only by Euclidean length; the label and direction play
 * no part in comparison.
 */
package tasks;

public final class Vector2D implements Comparable {
   public float x;
   public float y;
   public String label;

   public final float length() {
      // Computed from float squares, e.g. (3, 4) gives 5.
      return (float)Math.sqrt((double)(this.x * this.x + this.y * this.y));
   }

   public final int compareByLength(Vector2D vector) {
      // Returns 0 for equal lengths.
      return Float.compare(this.length(), vector.length());
   }

   @Override
   public final int compareTo(Object other) {
      // The cast throws ClassCastException for an argument that is not a Vector2D.
      return this.compareByLength((Vector2D) other);
   }
}
