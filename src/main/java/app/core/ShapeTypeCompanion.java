/*
 * Looks up a shape by its type string: "floating" gives ROUNDED_FLOATING, and an unknown or null
 * type gives DEFAULT.
 */
package app.core;

public final class ShapeTypeCompanion {

   public static ShapeType fromType(String type) {
      ShapeType it = (ShapeType)ShapeType.map.get(type);
      ShapeType result;
      if (it == null) {
         result = ShapeType.DEFAULT;
      } else {
         result = it;
      }

      return result;
   }
}
