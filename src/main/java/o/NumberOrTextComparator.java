package o;

/**
 * Orders two filter values: numerically when both are numbers, else as text (ISO dates and
 * date-times order correctly as text).
 */
public class NumberOrTextComparator {
    private static final String NUMBER = "[+-]?(?:\\d+\\.?\\d*|\\d*\\.\\d+)";

    public static int compare(String a, String b) {
        if (a.matches(NUMBER) && b.matches(NUMBER)) {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        return a.compareTo(b);
    }
}
