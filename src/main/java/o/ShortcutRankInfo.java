package o;

/**
 * What ShortcutRankChecker reads about a shortcut's rank: whether it is present, enabled and
 * available, and its details when it has them.
 */
public class ShortcutRankInfo {
    private final boolean present;
    private final boolean enabled;
    private final boolean available;
    private final Details details;

    public ShortcutRankInfo(boolean present, boolean enabled, boolean available, Details details) {
        this.present = present;
        this.enabled = enabled;
        this.available = available;
        this.details = details;
    }

    public boolean isPresent() {
        return this.present;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public boolean hasDetails() {
        return this.details != null;
    }

    public Details getDetails() {
        return this.details;
    }

    /**
     * A rank's details: whether they are valid and complete.
     */
    public static class Details {
        private final boolean valid;
        private final boolean complete;

        public Details(boolean valid, boolean complete) {
            this.valid = valid;
            this.complete = complete;
        }

        public boolean isValid() {
            return this.valid;
        }

        public boolean isComplete() {
            return this.complete;
        }
    }
}
