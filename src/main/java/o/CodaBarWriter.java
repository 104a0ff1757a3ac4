package o;

import com.google.zxing.oned.OneDimensionalCodeWriter;

//
// Encodes Codabar
// start, end = A,B,C,D
//
public final class CodaBarWriter extends OneDimensionalCodeWriter {

  private static final char[] ALPHABET_START = {'A', 'B', 'C', 'D'};
  private static final char[] ALPHABET_END = {'T', 'N', '*', 'E'};
  private static final char[] ALPHABET_MIDDLE = {'/', ':', '+', '.'};
  private static final char DEFAULT_GUARD = ALPHABET_START[0];

  /**
   * Returns bar/space modules, true for bar; input must be empty-safe but not null.
   */
  @Override public boolean[] encode(String contents) {
    int resultLength;
    // Verify input and calculate decoded length.
    if (contents.length() < 2) {
      // Can't have start/end guards, so tentatively add default guards
      contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
    } else {
      // Verify input and calculate decoded length.
      char firstChar = Character.toUpperCase(contents.charAt(0));
      char lastChar = Character.toUpperCase(contents.charAt(contents.length() - 1));
      boolean startsNormal = calculateContrast.contains(ALPHABET_START, firstChar);
      boolean endsNormal = calculateContrast.contains(ALPHABET_START, lastChar);
      boolean startsAlt = calculateContrast.contains(ALPHABET_END, firstChar);
      boolean endsAlt = calculateContrast.contains(ALPHABET_END, lastChar);
      if (startsNormal) {
        if (!endsNormal) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid guards
      } else if (startsAlt) {
        if (!endsAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid guards
      } else { // Doesn't start with a guard
        if (endsNormal || endsAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else doesn't end with guard either, so add a default
        contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      }
    }
    // The 20 modules count the two guard characters at 10 each; e.g. "A12A" gives 20 + 9 + 9 + 3
    // gaps = 41.
    resultLength = 20;
    for (int index = 1; index < contents.length() - 1; index++) {
      // Digits, '-' and '$' take 9 modules; the four middle symbols take 10; anything else is
      // rejected.
      if (Character.isDigit(contents.charAt(index)) || contents.charAt(index) == '-' ||
          contents.charAt(index) == '$') {
        resultLength += 9;
      } else if (calculateContrast.contains(ALPHABET_MIDDLE, contents.charAt(index))) {
        resultLength += 10;
      } else {
        throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(index) + '\'');
      }
    }
    // Adds one narrow space between each adjacent pair of characters.
    resultLength += contents.length() - 1;
    boolean[] result = new boolean[resultLength];
    int position = 0;

    for (int index = 0; index < contents.length(); index++) {
      // Lowercase guard letters are upper-cased here, but lowercase data letters were already
      // rejected above.
      char c = Character.toUpperCase(contents.charAt(index));
      if (index == 0 || index == contents.length() - 1) {
        // The alternative start/end chars are not in the alphabet; map them to A-D.
        switch (c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
        }
      }
      // A character not found in the shared alphabet keeps code 0 and is drawn as all narrow
      // elements.
      int code = 0;
      for (int i = 0; i < calculateContrast.ALPHABET.length; i++) {
        if (c == calculateContrast.ALPHABET[i]) {
          code = calculateContrast.CHARACTER_ENCODINGS[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      int bit = 0;
      while (bit < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        // A set bit makes the element wide, writing two modules before the color flips.
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color; // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      // No gap follows the final character, matching the length counted above.
      if (index < contents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }

}
