/*
 * Throws IllegalArgumentException, naming the step, when isPositive is false.
 */
package o;

class StepChecks {
    public static final void checkStep(boolean isPositive, Number step) {
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
    }

    public StepChecks() {}
}
