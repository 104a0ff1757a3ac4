/*
 * Holds one ASN.1 identifier: its class, its primitive or constructed form, its tag number, and a
 * readLength count that takes part in equality. The constructor also caches the tag number as a
 * Long when it fits below Long.MAX_VALUE. The matching methods and encode rely on that cached
 * value: matching fails when it is absent, and encode falls back to the multi-byte long form. The
 * matching methods check a tag's class, number and form against expected values. encode rebuilds
 * the identifier bytes from the class, form and number.
 */
package common;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagClass;
import com.appmattus.certificatetransparency.internal.utils.asn1.header.TagForm;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class Asn1Tag {
   private final TagClass tagClass;
   private final TagForm tagForm;
   private final BigInteger tagNumber;
   private final int readLength;
   private final Long tagNumberLong;

   public Asn1Tag(TagClass tagClass, TagForm tagForm, BigInteger tagNumber, int readLength) {
      Intrinsics.checkNotNullParameter(tagClass, "tagClass");
      Intrinsics.checkNotNullParameter(tagForm, "tagForm");
      Intrinsics.checkNotNullParameter(tagNumber, "tagNumber");
      this.tagClass = tagClass;
      this.tagForm = tagForm;
      this.tagNumber = tagNumber;
      this.readLength = readLength;
      BigInteger maxLong = BigInteger.valueOf(Long.MAX_VALUE);
      Intrinsics.checkNotNullExpressionValue(maxLong, "valueOf(this)");
      Long numberAsLong;
      // The comparison is strict, so a tag number equal to Long.MAX_VALUE or larger leaves
      // tagNumberLong null. A null cache makes matchesTagNumber false for every int and sends
      // encode to the long-form branch.
      if (tagNumber.compareTo(maxLong) < 0) {
         numberAsLong = Long.valueOf(tagNumber.longValue());
      } else {
         numberAsLong = null;
      }

      this.tagNumberLong = numberAsLong;
   }

   public final TagClass getTagClass() {
      return this.tagClass;
   }

   public final TagForm getTagForm() {
      return this.tagForm;
   }

   public final BigInteger getTagNumber() {
      return this.tagNumber;
   }

   public final int getReadLength() {
      return this.readLength;
   }

   public Asn1Tag(TagClass tagClass, TagForm tagForm, int tagNumber, int readLength) {
      this(tagClass, tagForm, BigInteger.valueOf((long)tagNumber), readLength);
   }

   /**
    * Compares through the cached Long, so an oversized tag number never matches. For example, a
    * tag number of 5 matches 5 and nothing else.
    */
   public final boolean matchesTagNumber(int number) {
      boolean matches;
      if (this.tagNumberLong != null) {
         Long value = this.tagNumberLong;
         if (value != null && value.longValue() == (long)number) {
            matches = true;
            return matches;
         }
      }

      matches = false;
      return matches;
   }

   public final boolean isUniversal(int number) {
      boolean result;
      if (this.tagClass == TagClass.Universal && this.matchesTagNumber(number)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Bit 2 of mask overrides the passed flag with true, so constructed is the default. For
    * example, mask 2 with constructed false still checks for a Constructed tag.
    */
   public static boolean matchesContextSpecific$default(Asn1Tag tag, int number, boolean constructed, int mask) {
      boolean isConstructed = constructed;
      if ((mask & 2) != 0) {
         isConstructed = true;
      }

      return tag.matchesContextSpecificTag(number, isConstructed);
   }

   public final boolean matchesContextSpecificTag(int number, boolean constructed) {
      boolean result;
      // All three must agree: ContextSpecific class, same number, and a form that fits the flag.
      // For example, tag [0] in Primitive form fails when constructed is true.
      if (this.tagClass == TagClass.ContextSpecific && this.matchesTagNumber(number) && (constructed && this.tagForm == TagForm.Constructed || !constructed && this.tagForm == TagForm.Primitive)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final byte[] encode() {
      int classBits;
      // The class takes the top two bits of the identifier octet and the form takes bit 6. These
      // values are later added together with the number or the 31 marker.
      switch(this.tagClass) {
      case Universal:
         classBits = 0;
         break;
      case Application:
         classBits = 64;
         break;
      case ContextSpecific:
         classBits = 128;
         break;
      case Private:
         classBits = 192;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      int formBits;
      switch(this.tagForm) {
      case Primitive:
         formBits = 0;
         break;
      case Constructed:
         formBits = 32;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      byte[] encoded;
      // Short form fits the number into the low five bits. For example, ContextSpecific
      // Constructed tag 3 gives 128 + 32 + 3 = 163 as one byte.
      if (this.tagNumberLong != null && this.tagNumberLong <= 30L) {
         encoded = new byte[]{(byte)((int)((long)(classBits + formBits) + this.tagNumberLong))};
      } else if (this.tagNumberLong != null && this.tagNumberLong <= 127L) {
         // For numbers 31 to 127, the first byte carries 31 in its low bits as an escape, and the
         // second byte holds the whole number. For example, Application Primitive 100 gives {95,
         // 100}.
         encoded = new byte[]{(byte)(classBits + formBits + 31), (byte)((int)this.tagNumberLong.longValue())};
      } else {
         // long form: base-128 digits collected from the lowest, high bit set on all but the lowest
         BigInteger remaining = this.tagNumber;
         List digits = (List)(new ArrayList());
         boolean first = true;

         // Worked example for tag number 200. The first digit is 200 & 127 = 72 with no high bit,
         // and the remaining value becomes 1. The next digit is 1 - 128, which is byte 0x81, and
         // the remaining value becomes 0. After the escape byte is appended and the list reversed,
         // the result is escape, 0x81, 0x48.
         while(!Intrinsics.areEqual(remaining, BigInteger.ZERO)) {
            byte highBit;
            if (first) {
               highBit = 0;
            } else {
               highBit = -128;
            }

            digits.add(Byte.valueOf((byte)((remaining.intValue() & 127) + highBit)));
            remaining = remaining.shiftRight(7);
            Intrinsics.checkNotNullExpressionValue(remaining, "this.shiftRight(n)");
            first = false;
         }

         digits.add(Byte.valueOf((byte)(classBits + formBits + 31)));
         encoded = CollectionsKt.toByteArray((Collection)CollectionsKt.reversed((Iterable)digits));
      }

      return encoded;
   }

   @Override
   public boolean equals(Object other) {
      // Two tags with the same class, form and number are still unequal if their readLength
      // differs. hashCode mixes in the same four fields so that it stays consistent with this.
      if (this != other) {
         if (!(other instanceof Asn1Tag)) {
            return false;
         }

         Asn1Tag tag = (Asn1Tag)other;
         if (this.tagClass != tag.tagClass) {
            return false;
         }

         if (this.tagForm != tag.tagForm) {
            return false;
         }

         if (!Intrinsics.areEqual(this.tagNumber, tag.tagNumber)) {
            return false;
         }

         if (this.readLength != tag.readLength) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return ((this.tagClass.hashCode() * 31 + this.tagForm.hashCode()) * 31 + this.tagNumber.hashCode()) * 31 + this.readLength;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ASN1HeaderTag(tagClass=");
      builder.append(this.tagClass);
      builder.append(", tagForm=");
      builder.append(this.tagForm);
      builder.append(", tagNumber=");
      builder.append(this.tagNumber);
      builder.append(", readLength=");
      builder.append(this.readLength);
      builder.append(')');
      return builder.toString();
   }
}
