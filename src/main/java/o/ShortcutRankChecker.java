/*
 * Checks that a ShortcutRankInfo is present, enabled and available, and, when it has details, that
 * they are valid and complete; the first failing step gives false.
 */
package o;

public class ShortcutRankChecker extends ShortcutCheck {
    private final ShortcutRankInfo rank;

    static {
        // Runs ShortcutSupport.initialize once, when this class is first initialized.
        ShortcutSupport.initialize();
    }

    ShortcutRankChecker(ShortcutRankInfo rank) {
        this.rank = rank;
    }

    @Override
    public boolean isSatisfied() {
        if (!checkRank()) {
            return false;
        }
        return true;
    }

    private boolean checkRank() {
        // A null rank fails the check instead of throwing.
        if(rank == null){
            return false;
        }

        if (!rank.isPresent()) {
            return false;
        }
        if (!rank.isEnabled()) {
            return false;
        }
        if (!rank.isAvailable()) {
            return false;
        }
        if(rank.hasDetails()){
            if (!rank.getDetails().isValid()) {
                return false;
            }
            if (!rank.getDetails().isComplete()) {
                return false;
            }
        }
        return true;
    }
}
