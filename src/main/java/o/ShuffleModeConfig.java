/*
 * Holds one shuffle mode change and four removal entries as an immutable value, set by a
 * package-private constructor and read through getters.
 */
package o;

public class ShuffleModeConfig {
    private final ShuffleModeChange changed;
    private final ShuffleModeRemoval removedFirst;
    private final ShuffleModeRemoval removedSecond;
    private final ShuffleModeRemoval removedThird;
    private final ShuffleModeRemoval removedFourth;

    /**
     * No argument is checked, so any of the five may be null, and each getter returns exactly what
     * was passed here.
     */
    ShuffleModeConfig(
            ShuffleModeChange changed,
            ShuffleModeRemoval removedFirst,
            ShuffleModeRemoval removedSecond,
            ShuffleModeRemoval removedThird,
            ShuffleModeRemoval removedFourth) {
        this.changed = changed;
        this.removedFirst = removedFirst;
        this.removedSecond = removedSecond;
        this.removedThird = removedThird;
        this.removedFourth = removedFourth;
    }

    public ShuffleModeChange getChanged() {
        return changed;
    }

    public ShuffleModeRemoval getRemovedFirst() {
        return removedFirst;
    }

    public ShuffleModeRemoval getRemovedSecond() {
        return removedSecond;
    }

    public ShuffleModeRemoval getRemovedThird() {
        return removedThird;
    }

    public ShuffleModeRemoval getRemovedFourth() {
        return removedFourth;
    }
}
