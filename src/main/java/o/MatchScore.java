package o;

/**
 * A match's score, as SharedInstance makes it: home and away runs, zero until set.
 */
public final class MatchScore {
    public int home;
    public int away;
}
