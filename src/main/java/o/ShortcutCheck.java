package o;

/**
 * A condition on a shortcut, checked by isSatisfied (ShortcutRankChecker).
 */
public abstract class ShortcutCheck {
    public abstract boolean isSatisfied();
}
