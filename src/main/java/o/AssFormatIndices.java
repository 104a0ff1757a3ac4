/*
 * Finds where the start, end, style and text fields sit in an ASS "Format:" line, so that later
 * lines can be split and read by position. parse builds the immutable holder, or returns null when
 * a required column is missing.
 */
package o;

import android.text.TextUtils;

final class AssFormatIndices {
    public final int endIndex;
    /**
     * Total number of comma-separated names in the format line, unrecognised ones included.
     */
    public final int fieldCount;
    public final int startIndex;
    /**
     * Stays -1 when the format line has no style column, because style is optional.
     */
    public final int styleIndex;
    public final int textIndex;

    private AssFormatIndices(int startIndex2, int endIndex2, int styleIndex2, int textIndex2, int fieldCount2) {
        this.startIndex = startIndex2;
        this.endIndex = endIndex2;
        this.styleIndex = styleIndex2;
        this.textIndex = textIndex2;
        this.fieldCount = fieldCount2;
    }

    public static AssFormatIndices parse(String formatLine) {
        // Throws IllegalArgumentException unless the line begins with the exact, case-sensitive
        // "Format:" prefix.
        androidx.media3.common.util.Assertions.checkArgument(formatLine.startsWith("Format:"));
        String[] keys = TextUtils.split(formatLine.substring("Format:".length()), ",");
        int endIndex2 = -1;
        int startIndex2 = -1;
        int styleIndex2 = -1;
        int textIndex2 = -1;
        for (int i = 0; i < keys.length; i++) {
            // Names are trimmed and lowercased, so " Start" and "START" both match. If a name
            // repeats, the later index overwrites the earlier one.
            String key = com.google.common.base.Ascii.toLowerCase(keys[i].trim());
            key.hashCode();
            // 65535 matches no case in the second switch, so an unrecognised name is skipped.
            char c = 65535;
            // The hash switch followed by an equals check picks one of the four known names.
            switch (key.hashCode()) {
                case 100571:
                    if (key.equals("end")) {
                        c = 0;
                        break;
                    }
                    break;
                case 3556653:
                    if (key.equals("text")) {
                        c = 1;
                        break;
                    }
                    break;
                case 109757538:
                    if (key.equals("start")) {
                        c = 2;
                        break;
                    }
                    break;
                case 109780401:
                    if (key.equals("style")) {
                        c = 3;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    endIndex2 = i;
                    continue;
                case 1:
                    textIndex2 = i;
                    continue;
                case 2:
                    startIndex2 = i;
                    continue;
                case 3:
                    styleIndex2 = i;
                    continue;
            }
        }
        // Example: "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4
        // and fieldCount 5. Dropping Text returns null, while dropping Style leaves styleIndex at
        // -1.
        if (startIndex2 == -1 || endIndex2 == -1 || textIndex2 == -1) {
            return null;
        }
        return new AssFormatIndices(startIndex2, endIndex2, styleIndex2, textIndex2, keys.length);
    }
}
