package o;

/**
 * The rank shown beside a follow row (o.FollowItem): the one-based position as its title, and the
 * ordinal ending set after it ("st", "nd", "rd", "th") as its subtitle.
 */
public final class PositionTexts {
    public static final PositionTexts INSTANCE = new PositionTexts();

    private PositionTexts() {
    }

    public static String title(int position) {
        return String.valueOf(position);
    }

    public static String subtitle(int position) {
        int lastTwo = position % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (position % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
