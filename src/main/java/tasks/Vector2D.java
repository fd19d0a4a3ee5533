package tasks;

public final class Vector2D implements Comparable {
   public float x;
   public float y;
   public String label;

   public final float length() {
      return (float)Math.sqrt((double)(this.x * this.x + this.y * this.y));
   }

   public final int compareByLength(Vector2D vector) {
      // Never returns 0; equal lengths give -1.
      return this.length() > vector.length() ? 1 : -1;
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareByLength((Vector2D) other);
   }
}
