/*
 * Wraps a Double as an EmptyResult value; a null input becomes NaN, so methods can unbox value
 * without a null check. formatNumber builds the text used by toString and call. NaN and the two
 * infinities map to fixed decoded strings. Finite numbers go through BigDecimal and DecimalFormat,
 * and the result can fall back to a plain digit string depending on a parsed suffix. equals and
 * hashCode both follow Double, so NaN equals NaN and 0.0 differs from -0.0.
 */
package norterio;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public final class NumberValue implements EmptyResult {
   public final Double value;

   public NumberValue(Double value) {
      if (value == null) {
         Double notANumber = Double.NaN;
         this.value = notANumber;
      } else {
         this.value = value;
      }
   }

   @Override
   public EmptyResult copy() {
      Double current = this.value;
      return new NumberValue(current);
   }

   @Override
   public Boolean toBoolean() {
      boolean result;
      // Returns false for NaN and for both zeros, since -0.0 == 0.0 holds; every other value,
      // infinities included, is true.
      if (!Double.isNaN(this.value) && this.value != 0.0D) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (!(other instanceof NumberValue)) {
         result = false;
      } else {
         result = ((NumberValue)other).value.equals(this.value);
      }

      return result;
   }

   @Override
   public Double getValue() {
      return this.value;
   }

   @Override
   public String formatNumber() {
      String result;
      if (Double.isNaN(this.value)) {
         result = NativeStringDecoder.decrypt("H2I2");
      } else if (Double.isInfinite(this.value)) {
         if (this.value > 0.0D) {
            result = NativeStringDecoder.decrypt("H2IS");
         } else {
            result = NativeStringDecoder.decrypt("H2Ir");
         }
      } else {
         BigDecimal decimal = BigDecimal.valueOf(this.value);
         BigDecimal normalized;
         // Zero gets an explicit scale of 0, so its precision is 1 and no fraction digits are
         // forced below.
         if (decimal.signum() == 0) {
            normalized = new BigDecimal(BigInteger.ZERO, 0);
         } else {
            normalized = decimal.stripTrailingZeros();
         }

         DecimalFormat format = new DecimalFormat(NativeStringDecoder.decrypt("H2Ig"));
         format.setRoundingMode(RoundingMode.HALF_UP);
         int digits;
         // Example: 1.25 has scale 2 and precision 3, giving at least 2 fraction digits. A zero or
         // negative scale also uses the precision, so every significant digit is kept.
         if (normalized.scale() > 0) {
            digits = normalized.precision();
         } else {
            digits = normalized.precision();
         }

         // A stripped 1200 is 1.2E+3 with precision 2, so one fraction digit is required.
         format.setMinimumFractionDigits(digits - 1);
         String formatted = format.format(normalized);
         String token = NativeStringDecoder.decrypt("H2Il");
         int index = formatted.indexOf(token);
         result = formatted;
         if (index > 0) {
            // The text starting one character past the token is parsed as an int; a non-numeric
            // remainder throws NumberFormatException.
            String suffix = formatted.substring(index + 1);
            int suffixValue = Integer.parseInt(suffix);
            // Suffixes from -6 to 20, such as 5 or -3, produce toPlainString; a suffix of -7 or
            // below, or 21 or above, keeps the formatted text with two decoded replacements
            // applied.
            if ((suffixValue >= 0 || suffixValue <= -7) && (suffixValue < 0 || suffixValue >= 21)) {
               result = formatted.replace(NativeStringDecoder.decrypt("H2I3"), NativeStringDecoder.decrypt("H2Ic")).replace(token, NativeStringDecoder.decrypt("H2IF"));
            } else {
               result = normalized.toPlainString();
            }
         }
      }

      return result;
   }

   @Override
   public Iterator iterator() {
      return null;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public EmptyResult call(String name, Environment2 environment, List arguments) {
      // Only one decoded name is accepted, and it yields a FunctionName holding the formatted
      // number; any other name throws IllegalArgumentException with a message that includes both
      // the number and the name.
      if (!NativeStringDecoder.decrypt("H2Iv").equals(name)) {
         Object[] formatArgs = new Object[]{this.formatNumber(), name};
         String message = String.format(NativeStringDecoder.decrypt("H2Im"), formatArgs);
         throw new IllegalArgumentException(message);
      } else {
         return new FunctionName(this.formatNumber());
      }
   }

   @Override
   public String toString() {
      return this.formatNumber();
   }
}
