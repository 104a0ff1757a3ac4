/*
 * A JSON primitive that wraps exactly one Boolean, Number or String and converts between them on
 * request. Numeric reads parse strings, and string reads format numbers and booleans. equals and
 * hashCode compare integral numbers by long value and other numbers by double value, so values of
 * different numeric classes can match.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;

public final class PrimitiveValue extends JsonElement {
   private final Object value;

   public PrimitiveValue(Boolean bool) {
      // Gson's checkNotNull throws NullPointerException on null, so each constructor rejects a
      // missing value.
      this.value = $Gson$Preconditions.checkNotNull(bool);
   }

   public PrimitiveValue(Number number) {
      this.value = $Gson$Preconditions.checkNotNull(number);
   }

   public PrimitiveValue(String string) {
      this.value = $Gson$Preconditions.checkNotNull(string);
   }

   /**
    * Only these five classes count as integral; Double, Float, BigDecimal and LazilyParsedNumber
    * do not, even for whole values.
    */
   private static boolean isIntegral(PrimitiveValue primitive) {
      Object value = primitive.value;
      if(value instanceof Number) {
         Number number = (Number)value;
         if(number instanceof BigInteger || number instanceof Long || number instanceof Integer
               || number instanceof Short || number instanceof Byte) {
            return true;
         }
      }

      return false;
   }

   @Override
   public Number getAsNumber() {
      Object value = this.value;
      Number number;
      if(value instanceof String) {
         number = new LazilyParsedNumber((String)value);
      } else {
         number = (Number)value;
      }

      return number;
   }

   @Override
   public String getAsString() {
      String result;
      if(this.isNumber()) {
         result = this.getAsNumber().toString();
      } else if(this.isBoolean()) {
         result = ((Boolean)this.value).toString();
      } else {
         result = (String)this.value;
      }

      return result;
   }

   @Override
   public int getAsInt() {
      int result;
      if(this.isNumber()) {
         result = this.getAsNumber().intValue();
      } else {
         result = Integer.parseInt(this.getAsString());
      }

      return result;
   }

   @Override
   public boolean getAsBoolean() {
      boolean result;
      if(this.isBoolean()) {
         result = ((Boolean)this.value).booleanValue();
      } else {
         result = Boolean.parseBoolean(this.getAsString());
      }

      return result;
   }

   @Override
   public double getAsDouble() {
      double result;
      if(this.isNumber()) {
         result = this.getAsNumber().doubleValue();
      } else {
         result = Double.parseDouble(this.getAsString());
      }

      return result;
   }

   @Override
   public long getAsLong() {
      long result;
      if(this.isNumber()) {
         result = this.getAsNumber().longValue();
      } else {
         result = Long.parseLong(this.getAsString());
      }

      return result;
   }

   public boolean isBoolean() {
      boolean result;
      if(this.value instanceof Boolean) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isNumber() {
      boolean result;
      if(this.value instanceof Number) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean isString() {
      boolean result;
      if(this.value instanceof String) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int hash;
      if(this.value == null) {
         hash = 31;
      } else {
         long bits;
         if(isIntegral(this)) {
            // Integer 5 and Long 5 both hash to 5 here: the long 5 shifted right by 32 is 0, and 5
            // ^ 0 is 5.
            bits = this.getAsNumber().longValue();
         } else {
            Object value = this.value;
            if(!(value instanceof Number)) {
               return value.hashCode();
            }

            // Non-integral numbers hash their double bit pattern folded into an int.
            bits = Double.doubleToLongBits(this.getAsNumber().doubleValue());
         }

         hash = (int)(bits ^ bits >>> 32);
      }

      return hash;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(other == null || this.getClass() != other.getClass()) {
         return false;
      }

      PrimitiveValue that = (PrimitiveValue)other;
      if(this.value == null) {
         return that.value == null;
      }

      if(isIntegral(this) && isIntegral(that)) {
         // Integer 7 and Long 7 compare equal here.
         return this.getAsNumber().longValue() == that.getAsNumber().longValue();
      }

      Object value = this.value;
      // A mixed pair such as Integer 1 and Double 1.0 is compared as 1.0 == 1.0 and counts as
      // equal.
      if(value instanceof Number && that.value instanceof Number) {
         double first = this.getAsNumber().doubleValue();
         double second = that.getAsNumber().doubleValue();
         // Two NaN values count as equal
         return first == second || (Double.isNaN(first) && Double.isNaN(second));
      }

      // A string never equals a number here, even "1" against 1, because a String's equals is
      // false for a Number.
      return value.equals(that.value);
   }
}
