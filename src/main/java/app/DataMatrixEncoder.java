/*
 * Turns a message into Data Matrix data codewords. encode wraps the text in an EncodingContext and
 * hands that shared context to the encoder for the current mode. It switches modes whenever an
 * encoder records a new one, until the input is used up. It then picks the smallest symbol that
 * holds the result, adds an unlatch for C40, Text or X12 when room remains, and fills the rest
 * with pad codewords. lookAheadTest estimates, per mode, what the upcoming characters would cost
 * and returns the cheapest mode index; the character-class predicates feed that estimate.
 */
package app;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

public final class DataMatrixEncoder {

    /**
     * Randomises a pad codeword by its codeword position.
     */
    private static char shiftChar(char chr, int codewordPosition) {
        int pseudoRandom = ((149 * codewordPosition) % 253) + 1;
        int shiftedCodeword = chr + pseudoRandom;
        // pseudoRandom is 1 to 253, and sums above 254 wrap back down. E.g. position 3 gives 149*3
        // = 447, 447 % 253 = 194, plus 1 = 195, and 129 + 195 = 324 becomes 70.
        if (shiftedCodeword > 254) {
            shiftedCodeword -= 254;
        }
        return (char) shiftedCodeword;
    }

    public static String encode(String msg,
                                SymbolShapeHint shape,
                                SymbolSize minSize,
                                SymbolSize maxSize) {

        // Indexed by mode: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256
        DataMatrixModeEncoder[] encoders = {
                new AsciiModeEncoder(),
                new C40ModeEncoder(),
                new TextModeEncoder(),
                new X12ModeEncoder(),
                new EdifactModeEncoder(),
                new Base256ModeEncoder(),
        };

        EncodingContext context = new EncodingContext(msg);
        context.setShapeHint(shape);
        context.setSizes(minSize, maxSize);

        if (msg.startsWith("") && msg.endsWith("")) {
            // Macro codeword; the 7-char header is skipped and the 2-char trailer left out
            context.appendCodeword((char) 236);
            context.setPadCount(2);
            context.position += 7;
        } else if (msg.startsWith("") && msg.endsWith("")) {
            // Macro codeword; the 7-char header is skipped and the 2-char trailer left out
            context.appendCodeword((char) 237);
            context.setPadCount(2);
            context.position += 7;
        }

        // Index into encoders; after the loop it names the mode the data ended in.
        int encodingMode = 0; //Default mode
        while (context.hasMore()) {
            // The loop ends only when position reaches the data length, so each encoder must
            // eventually advance context.position or request a switch.
            encoders[encodingMode].encode(context);
            if (context.getNewEncoding() >= 0) {
                encodingMode = context.getNewEncoding();
                context.resetNewEncoding();
            }
        }

        int len = context.getCodewordCount();
        // Looks up a symbol only if none is set yet or the current one holds fewer than len
        // codewords, so size is at least len.
        context.updateLookahead();
        int size = context.getLookahead().getDataCapacity();
        // Only modes 1 to 3 get the 254 unlatch, and only when a free codeword remains, so it
        // never pushes the count past size.
        if (len < size
                && encodingMode != 0
                && encodingMode != 5
                && encodingMode != 4) {
            // Return to ASCII before padding
            context.appendCodeword((char) 254);
        }

        //Padding
        StringBuilder codewords = context.getCodewords();
        // The first pad is plain 129; later ones are scrambled by their 1-based position. E.g. 3
        // codewords with capacity 5: 129 makes 4, then shiftChar(129, 5) gives 745 % 253 = 239, +1
        // = 240, and 369 - 254 = 115, so the result ends with exactly 5 codewords.
        if (codewords.length() < size) {
            codewords.append((char) 129);
        }
        while (codewords.length() < size) {
            codewords.append(shiftChar((char) 129, codewords.length() + 1));
        }
        return context.getCodewords().toString();
    }

    static int lookAheadTest(CharSequence msg, int startPos, int currentMode) {
        if (startPos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // The current mode starts at 0, and every other mode is charged up front: 1 each and 1.25
        // for Base 256 from ASCII, otherwise 2 and 2.25.
        if (currentMode == 0) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            charCounts[currentMode] = 0;
        }

        int charsProcessed = 0;
        while (true) {
            // At the end, costs are rounded up. ASCII wins any tie for the minimum, then a sole
            // minimum in Base 256, EDIFACT, Text or X12 in that order, and C40 is the fallback.
            if ((startPos + charsProcessed) == msg.length()) { //At the end of the message
                byte[] mins = new byte[6];
                int[] intCharCounts = new int[6];
                int min = updateCounts(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = sumCounts(mins);

                if (intCharCounts[0] == min) {
                    return 0;
                }
                if (minCount == 1 && mins[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char c = msg.charAt(startPos + charsProcessed);
            charsProcessed++;

            // ASCII
            if (isDigit(c)) {
                // Two digits share one ASCII codeword, so each adds half; the ceil calls round off
                // a dangling half before a non-digit is charged 2 (128 to 255) or 1.
                charCounts[0] += 0.5f;
            } else if (isExtendedChar(c)) {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 2;
            } else {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0]++;
            }

            // C40
            if (isTextChar(c)) {
                // Three values pack into two codewords, so a cheap character (space, digits, A-Z)
                // costs 2/3, others 4/3, and 128 to 255 cost 8/3.
                charCounts[1] += 2.0f / 3.0f;
            } else if (isExtendedChar(c)) {
                charCounts[1] += 8.0f / 3.0f;
            } else {
                charCounts[1] += 4.0f / 3.0f;
            }

            // Text
            if (isLowerTextChar(c)) {
                charCounts[2] += 2.0f / 3.0f;
            } else if (isExtendedChar(c)) {
                charCounts[2] += 8.0f / 3.0f;
            } else {
                charCounts[2] += 4.0f / 3.0f;
            }

            // X12
            if (isC40Char(c)) {
                charCounts[3] += 2.0f / 3.0f;
            } else if (isExtendedChar(c)) {
                charCounts[3] += 13.0f / 3.0f;
            } else {
                charCounts[3] += 10.0f / 3.0f;
            }

            // EDIFACT
            if (isX12Char(c)) {
                // Four characters fill three codewords, so ' ' through '^' cost 3/4 each, others
                // 13/4, and 128 to 255 cost 17/4.
                charCounts[4] += 3.0f / 4.0f;
            } else if (isExtendedChar(c)) {
                charCounts[4] += 17.0f / 4.0f;
            } else {
                charCounts[4] += 13.0f / 4.0f;
            }

            // Base 256
            if (isFlagged()) {
                charCounts[5] += 4;
            } else {
                charCounts[5]++;
            }

            // From the fourth character on, rounded costs are checked after each character. E.g.
            // currentMode 0 and "ABCD" give ASCII 4, C40 4, Text 7, X12 4, EDIFACT 4, Base 256 6;
            // no rule fires, and if the message ends there ASCII wins the tie.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                updateCounts(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = sumCounts(mins);

                if (intCharCounts[0] < intCharCounts[5]
                        && intCharCounts[0] < intCharCounts[1]
                        && intCharCounts[0] < intCharCounts[2]
                        && intCharCounts[0] < intCharCounts[3]
                        && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                // Since ASCII was not strictly lowest, no mode 1 to 4 at the minimum means Base
                // 256 holds it alone or ties ASCII.
                if (intCharCounts[5] < intCharCounts[0]
                        || mins[1] + mins[2] + mins[3] + mins[4] == 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // C40 must lead ASCII, Base 256, EDIFACT and Text by at least two codewords.
                if (intCharCounts[1] + 1 < intCharCounts[0]
                        && intCharCounts[1] + 1 < intCharCounts[5]
                        && intCharCounts[1] + 1 < intCharCounts[4]
                        && intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return 1;
                    }
                    // On a C40/X12 tie, a CR, '*' or '>' met before any character outside
                    // isC40Char's set chooses X12, otherwise C40.
                    if (intCharCounts[1] == intCharCounts[3]) {
                        for (int i = startPos + charsProcessed + 1; i < msg.length(); i++) {
                            char tc = msg.charAt(i);
                            if (isSpecialChar(tc)) {
                                return 3;
                            } else if (!isC40Char(tc)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
    }

    /**
     * Rounds each cost up into intCharCounts and returns the smallest. mins gets 1 at each mode
     * equal to it, since flags reset whenever a lower value appears; e.g. 4, 4, 7, 4, 4, 6 return
     * 4 and flag 0, 1, 3 and 4.
     */
    private static int updateCounts(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
        Arrays.fill(mins, (byte) 0);
        for (int i = 0; i < 6; i++) {
            intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            if (min > intCharCounts[i]) {
                min = intCharCounts[i];
                Arrays.fill(mins, (byte) 0);
            }
            if (min == intCharCounts[i]) {
                mins[i]++;
            }
        }
        return min;
    }

    private static int sumCounts(byte[] mins) {
        int min = 0;
        for (int i = 0; i < 6; i++) {
            min += mins[i];
        }
        return min;
    }

    private static boolean isC40Char(char chr) {
        return isSpecialChar(chr) || chr == ' ' || chr >= '0' && chr <= '9' || chr >= 'A' && chr <= 'Z';
    }

    /**
     * Counts consecutive digits from startPos; 0 when startPos is past the end or the first char
     * is not a digit. E.g. "12a" from 0 gives 2.
     */
    public static int countDigits(CharSequence msg, int startPos) {
        int len = msg.length();
        int count = 0;
        if (startPos < len) {
            char c = msg.charAt(startPos);
            while (isDigit(c) && startPos < len) {
                count++;
                startPos++;
                if (startPos < len) {
                    c = msg.charAt(startPos);
                }
            }
        }
        return count;
    }

    /**
     * Left-pads the hex code to four digits (char 233 gives e9, then 00e9) and throws
     * IllegalArgumentException with it.
     */
    static void throwIllegalChar(char c) {
        String hexString = Integer.toHexString(c);
        hexString = "0000".substring(0, 4 - hexString.length()) + hexString;
        throw new IllegalArgumentException(
                "" + c + "" + hexString + ')');
    }

    private static boolean isX12Char(char c) {
        return c >= ' ' && c <= '^';
    }

    private static boolean isFlagged() {
        return false;  // characters are never flagged
    }

    static boolean isExtendedChar(char c) {
        return c >= 128 && c <= 255;
    }

    private static boolean isTextChar(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    private static boolean isSpecialChar(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static boolean isLowerTextChar(char c) {
        return c == ' ' || c >= '0' && c <= '9' || c >= 'a' && c <= 'z';
    }

    static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

}
