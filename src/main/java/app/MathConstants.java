/*
 * Holds the natural logarithm of 2, computed once when the class initializes.
 */
package app;

final class MathConstants {
    public static final double LOG_2 = Math.log(2.0d);
}
