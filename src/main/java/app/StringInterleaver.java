/*
 * Merges two strings by alternating their characters; the first string must be the same length as
 * the second or exactly one longer.
 */
package app;

public final class StringInterleaver {
    static String interleave(String first, String second) {
        int lengthDifference = first.length() - second.length();
        // For "abc" and "xy" the result is "axbyc"; for "a" and "bc" the difference is -1, so an
        // exception is thrown.
        if (lengthDifference >= 0 && lengthDifference <= 1) {
            StringBuilder builder = new StringBuilder(first.length() + second.length());

            for(int i = 0; i < first.length(); ++i) {
                builder.append(first.charAt(i));
                // This check is needed when first is one longer, because its last character has no
                // partner.
                if (second.length() > i) {
                    builder.append(second.charAt(i));
                }
            }

            return builder.toString();
        } else {
            throw new IllegalArgumentException("Invalid input received");
        }
    }
}
