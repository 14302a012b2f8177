/*
 * Wraps a float dimension value, with equality, ordering and hashing all based on the float's
 * bits, and prints NaN as "Dp.Unspecified".
 */
package unnamed;

public final class Dp implements Comparable {
   public final float value;

   public Dp(float value) {
      this.value = value;
   }

   /**
    * Boxing makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches equals and hashCode
    * below.
    */
   public static final boolean equalsFloat(float first, float second) {
      return Float.valueOf(first).equals(second);
   }

   public static String toDisplayString(float value) {
      String text;
      if (Float.isNaN(value)) {
         text = "Dp.Unspecified";
      } else {
         StringBuilder builder = new StringBuilder();
         // A finite value such as 16.0f prints as "16.0".
         builder.append(value);
         text = builder.toString();
      }

      return text;
   }

   @Override
   public final int compareTo(Object other) {
      // Float.compare agrees with equals here: -0.0f sorts below 0.0f, and NaN sorts above every
      // other value.
      return Float.compare(this.value, ((Dp)other).value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Dp) {
         float otherValue = ((Dp)other).value;
         if (Float.valueOf(this.value).equals(otherValue)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toDisplayString(this.value);
   }
}
