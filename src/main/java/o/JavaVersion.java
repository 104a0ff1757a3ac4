/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * system property and caches it in VERSION. parse first splits on dots and underscores, then falls
 * back to the leading digits, and returns 6 if both fail.
 */
package o;

public final class JavaVersion {
    private static final int VERSION = parseVersion();

    private static int parseVersion() {
        return parse(System.getProperty("java.version"));
    }

    static int parse(String str) {
        int parseMajor = parseMajor(str);
        if (parseMajor == -1) {
            // This handles strings like 17-ea, where the split leaves 17-ea whole and parseInt
            // fails; the leading digits then give 17.
            parseMajor = parseLeadingDigits(str);
        }
        return parseMajor == -1 ? 6 : parseMajor;
    }

    private static int parseMajor(String str) {
        try {
            String[] split = str.split("[._]");
            int parseInt = Integer.parseInt(split[0]);
            // Old-style strings such as 1.8.0_292 yield 8 from the second part, while 11.0.2
            // yields 11.
            if (parseInt == 1 && split.length > 1) {
                return Integer.parseInt(split[1]);
            }
            return parseInt;
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    private static int parseLeadingDigits(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                sb.append(charAt);
            }
            // With no leading digits the string is empty, parseInt throws, and the result is -1.
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException unused) {
            return -1;
        }
    }

    public static int getVersion() {
        return VERSION;
    }

    public static boolean isAtLeast9() {
        return VERSION >= 9;
    }
}
