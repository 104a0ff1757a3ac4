package o;

import java.util.Arrays;

/**
 * Branch-free Base64 for both alphabets: characters come from comparisons and masks, not from
 * table lookups or branches that depend on the data.
 */
public final class Base64 {

  Base64() {
  }

  /**
   * For example, 5 bytes give 4 + 2 + 1 = 7 chars URL-safe, and ((5 - 1) / 3 + 1) * 4 = 8 chars
   * padded.
   */
  static int encodedLength(int length, boolean urlSafe) {
    if (length == 0) return 0;
    if (urlSafe) {
      // no padding: four chars per full triple, plus one char more than the remaining bytes
      int fullChars = (length / 3) << 2;
      int remaining = length % 3;
      return remaining != 0 ? fullChars + remaining + 1 : fullChars;
    }
    return ((length - 1) / 3 + 1) << 2;
  }

  /**
   * idx must be 0..63. Each range test yields 0 or 1, so exactly one term is nonzero and the ORs
   * select it.
   */
  static byte encodeStandard(int idx) {
    // A-Z: idx < 26 -> 'A' + idx
    // a-z: 26 <= idx < 52 -> 'a' + (idx - 26)
    // 0-9: 52 <= idx < 62 -> '0' + (idx - 52)
    // +: idx == 62
    // /: idx == 63
    return (byte)(
        selectIfZero(isLess(idx, 26), 'A' + idx, 0)
            | selectIfZero(isGreater(idx, 25) & isLess(idx, 52), 'a' + (idx - 26), 0)
            | selectIfZero(isGreater(idx, 51) & isLess(idx, 62), '0' + (idx - 52), 0)
            | selectIfZero(isEqual(idx, 62), '+', 0)
            | selectIfZero(isEqual(idx, 63), '/', 0)
    );
  }

  static byte encodeUrlSafe(int idx) {
    // A-Z: idx < 26 -> 'A' + idx
    // a-z: 26 <= idx < 52 -> 'a' + (idx - 26)
    // 0-9: 52 <= idx < 62 -> '0' + (idx - 52)
    // -: idx == 62
    // _: idx == 63
    return (byte)(
        selectIfZero(isLess(idx, 26), 'A' + idx, 0)
            | selectIfZero(isGreater(idx, 25) & isLess(idx, 52), 'a' + (idx - 26), 0)
            | selectIfZero(isGreater(idx, 51) & isLess(idx, 62), '0' + (idx - 52), 0)
            | selectIfZero(isEqual(idx, 62), '-', 0)
            | selectIfZero(isEqual(idx, 63), '_', 0)
    );
  }

  /**
   * Both alphabets are accepted, so mixed input decodes; '=' and whitespace map to -1.
   */
  static int decodeChar(byte b) {
    // maps a char of the standard or the URL-safe alphabet to its 6 bit value without branching
    int value = selectIfZero(
        isGreater(b, 64) & isLess(b, 91), b - 'A' + 0,  // A-Z
        0
    ) | selectIfZero(
        isGreater(b, 96) & isLess(b, 123), b - 'a' + 26,  // a-z
        0
    ) | selectIfZero(
        isGreater(b, 47) & isLess(b, 58), b - '0' + 52,  // 0-9
        0
    ) | selectIfZero(isEqual(b, '-') | isEqual(b, '+'), 62, 0)  // - or +
        | selectIfZero(isEqual(b, '_') | isEqual(b, '/'), 63, 0);  // _ or /

    // 0 for a valid char, -1 for any other char
    int invalidMask = selectIfZero(
        isGreater(b, 64) & isLess(b, 91)  // A-Z
            | isGreater(b, 96) & isLess(b, 123)  // a-z
            | isGreater(b, 47) & isLess(b, 58)  // 0-9
            | isEqual(b, '-') | isEqual(b, '+')  // - or +
            | isEqual(b, '_') | isEqual(b, '/'),  // _ or /
        0,
        -1
    );

    // OR with -1 gives -1 whatever value holds, so callers only need to test the sign.
    return value | invalidMask;
  }

  public static String encode(byte[] data, boolean urlSafe) {
    int length = data != null ? data.length : 0;
    if (length == 0) return "";
    // do the work on all triples first
    int fullTripleLen = (length / 3) * 3;
    int encodeLen = encodedLength(length, urlSafe);
    byte[] encoded = new byte[encodeLen];
    int enIdx = 0;
    int idx = 0;
    while (idx < fullTripleLen) {
      int triple = (
          ((data[idx++] & 0xFF) << 16)
              | ((data[idx++] & 0xFF) << 8)
              | (data[idx++] & 0xFF));
      if (urlSafe) {
        // WITHOUT PADDING

        encoded[enIdx++] = encodeUrlSafe((triple >>> 18) & 0x3F);
        encoded[enIdx++] = encodeUrlSafe((triple >>> 12) & 0x3F);
        encoded[enIdx++] = encodeUrlSafe((triple >>> 6)  & 0x3F);
        encoded[enIdx++] = encodeUrlSafe(triple & 0x3F);
      } else {
        // WITH PADDING

        encoded[enIdx++] = encodeStandard((triple >>> 18) & 0x3F);
        encoded[enIdx++] = encodeStandard((triple >>> 12) & 0x3F);
        encoded[enIdx++] = encodeStandard((triple >>> 6)  & 0x3F);
        encoded[enIdx++] = encodeStandard(triple & 0x3F);
      }
    }
    // handle the one or two remaining bytes
    int remaining = length - fullTripleLen;
    if (remaining > 0) {
      // Leftover bits are placed in 18 bits, three 6-bit groups; one byte 0xFF gives 0x3FC00, read
      // as 0x3F, 0x30, 0.
      int lastTriple = ((data[idx++] & 0xFF) << 10);
      if (remaining == 2) {  // the second byte fills the next 8 bits
        lastTriple |= ((data[idx] & 0xFF) << 2);
      }
      if (urlSafe) {
        // WITHOUT PADDING

        if (remaining == 2) {  // two remaining bytes: 3 chars
          // Tail chars are written relative to encodeLen, which already counts padding or its
          // absence.
          encoded[encodeLen - 3] = encodeUrlSafe((lastTriple >> 12) & 0x3F);
          encoded[encodeLen - 2] = encodeUrlSafe((lastTriple >>> 6)  & 0x3F);
          encoded[encodeLen - 1] = encodeUrlSafe(lastTriple & 0x3F);
        } else {  // one remaining byte: 2 chars
          encoded[encodeLen - 2] = encodeUrlSafe((lastTriple >> 12) & 0x3F);
          encoded[encodeLen - 1] = encodeUrlSafe((lastTriple >>> 6)  & 0x3F);
        }
      } else {  // WITH PADDING
        encoded[encodeLen - 4] = encodeStandard((lastTriple >> 12) & 0x3F);
        encoded[encodeLen - 3] = encodeStandard((lastTriple >>> 6)  & 0x3F);
        if (remaining == 2) {  // two remaining bytes: 4 chars (3 from 2 bytes and one padded)
          encoded[encodeLen - 2] = encodeStandard(lastTriple & 0x3F);
        } else {  // one remaining byte: 4 chars (2 from 1 byte and two padded)
          encoded[encodeLen - 2] = '=';
        }
        encoded[encodeLen - 1] = '=';
      }
    }
    return new String(encoded, TextEncoding.CHARSET);
  }

  public static byte[] decode(String text) {
    if (text == null || text.isEmpty()) return new byte[0];
    byte[] b64Chars = text.getBytes(TextEncoding.CHARSET);
    // The long product keeps chars * 6 from wrapping; 4 chars give 3 bytes, an upper bound since
    // skipped chars shrink the result.
    byte[] bytes = new byte[toIntExact(b64Chars.length * 6L >> 3)];
    int lenWithoutPadding = 0;
    int idx = 0;
    while (idx < b64Chars.length) {
      // collect 4 chars
      int numChars = 0;
      int block = 0;  // 3 bytes -> 24 bits -> 4 sets of 6 bits
      while (numChars < 4 && idx < b64Chars.length) {
        int decoded = decodeChar(b64Chars[idx++]);
        if (decoded >= 0) {  // invalid chars (incl. whitespace) will be -1
          block |= (decoded << (18 - numChars * 6));
          ++numChars;
        }
      }
      // 2 chars -> 1 byte, 3 chars -> 2 bytes, 4 chars -> 3 bytes
      if (numChars >= 2) {
        // Reached only with at least two chars; a single trailing char is dropped because 6 bits
        // make no byte.
        bytes[lenWithoutPadding++] = (byte)(block >> 16);
        if (numChars >= 3) {
          bytes[lenWithoutPadding++] = (byte)(block >> 8);
          if (numChars >= 4) {
            bytes[lenWithoutPadding++] = (byte)block;
          }
        }
      }
    }
    // return only the decoded bytes
    return Arrays.copyOf(bytes, lenWithoutPadding);
  }

  /**
   * Throws rather than truncating when the value does not fit an int.
   */
  private static int toIntExact(long value) {
    int result = (int) value;
    if (result != value) {
      throw new IllegalArgumentException(value + " cannot be cast to int without changing its value.");
    }
    else {
      return result;
    }
  }

  /**
   * Returns 1 if {@code a < b} and 0 otherwise.
   */
  static int isLess(int a, int b) {
    // Widening to long keeps a - b from wrapping: isLess(Integer.MIN_VALUE, 1) would otherwise
    // compute a positive difference and give 0.
    return (int) (((long)a - b) >>> 63);
  }

  /**
   * Returns 1 if {@code a > b} and 0 otherwise.
   */
  static int isGreater(int a, int b) {
    return (int) (((long)b - a) >>> 63);
  }

  /**
   * Returns 1 if {@code a == b} and 0 otherwise.
   */
  static int isEqual(int a, int b) {
    // a == b
    int diff = a ^ b;
    // the sign bit of (diff - 1) & ~diff is set only when diff == 0
    return (int) (((long)diff - 1) & ~((long)diff)) >>> 31;
  }

  /**
   * Returns {@code b} if {@code a == 1} and {@code c} if {@code a == 0}. Assumes that {@code a}
   * is 0 or 1.
   */
  static int selectIfZero(int a, int b, int c) {
    // An a other than 0 or 1 mixes bits of b and c.
    return ((a - 1) & (c ^ b)) ^ b;
    // if a == 1, then a - 1 == 0 & ... == 0 and the XOR with b again gives b
    // else, -1 & (c ^ b) == c ^ b and the XOR with b cancels out, leaving c
  }
}
