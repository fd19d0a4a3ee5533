/*
 * Helpers for packed float sizes and list bounds checks. packSize keeps width's raw float bits in
 * the high 32 bits and height's in the low 32. halveSize unpacks both, halves them and packs them
 * again.
 */
package app.util;

import java.util.List;

import common.ComposeFunctions;
import support.EncoderRegistry;

public abstract class SizeUtils {
   public static final long packSize(float width, float height) {
      // The 4294967295L mask stops sign extension: a negative height such as -1.0f has its sign
      // bit set, and without the mask the widened int would overwrite width's half with ones.
      return (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(height) & 4294967295L;
   }

   public static final void checkIndex(int index, List list) {
      int size = list.size();
      // Valid indices are 0 to size-1; a list of 3 accepts 0, 1 and 2 and rejects 3 and -1.
      if (index < 0 || index >= size) {
         throw new IndexOutOfBoundsException(ComposeFunctions.buildMessage(index, size, "Index ", " is out of bounds. The list has ", " elements."));
      }
   }

   public static final void checkRange(int fromIndex, int toIndex, List list) {
      int size = list.size();
      // The order is checked first, so fromIndex 5 and toIndex 2 report an order error even on an
      // empty list; toIndex equal to size is allowed as an exclusive end.
      if (fromIndex > toIndex) {
         throw new IllegalArgumentException(ComposeFunctions.buildMessage(fromIndex, toIndex, "Indices are out of order. fromIndex (", ") is greater than toIndex (", ")."));
      } else if (fromIndex < 0) {
         throw new IndexOutOfBoundsException(EncoderRegistry.concat("fromIndex (", fromIndex, ") is less than 0."));
      } else if (toIndex > size) {
         StringBuilder message = new StringBuilder("toIndex (");
         message.append(toIndex);
         message.append(") is more than than the list size (");
         message.append(size);
         message.append(")");
         throw new IndexOutOfBoundsException(message.toString());
      }
   }

   public static final long halveSize(long packedSize) {
      // The unspecified marker throws IllegalStateException; otherwise width 4 and height 6
      // unpack, halve and repack as 2 and 3.
      if (packedSize != 9205357640488583168L) {
         return packSize(Float.intBitsToFloat((int)(packedSize >> 32)) / 2.0F, Float.intBitsToFloat((int)(packedSize & 4294967295L)) / 2.0F);
      } else {
         throw new IllegalStateException("Size is unspecified");
      }
   }

   /** Whether the value is one of the unbounded markers (Integer.MAX_VALUE or Integer.MIN_VALUE). */
   public static final boolean isUnbounded(int value) {
      return value == Integer.MAX_VALUE || value == Integer.MIN_VALUE;
   }
}
