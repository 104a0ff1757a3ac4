/*
 * Models a line in the plane as one of three shapes: a sloped or flat Line, a Vertical line fixed
 * at an x value, or the shared NaN placeholder. The factory methods check that their inputs are
 * finite before building anything. through fixes a point and returns a Builder, whose at call
 * supplies the slope. Instances only hold their values and format them in toString.
 */
package o;

public abstract class LinearFunction {

    public static final class Builder {
        private final double x1;
        private final double y1;

        /**
         * The byte argument is ignored. This constructor only forwards to the private one, which
         * lets the enclosing class create builders.
         */
        Builder(double x1, double y1, byte b) {
            this(x1, y1);
        }

        private Builder(double x1, double y1) {
            this.x1 = x1;
            this.y1 = y1;
        }

        /**
         * x2 acts as the slope, and the intercept is y1 minus x1 times x2, so through(2, 3).at(4)
         * gives y = 4x - 5. NaN is rejected, and an infinite slope gives a vertical line through
         * x1.
         */
        public LinearFunction at(double x2) {
            ArgumentChecks.checkArgument(!Double.isNaN(x2));
            if (com.google.common.primitives.Doubles.isFinite(x2)) {
                return new Line(x2, this.y1 - (this.x1 * x2));
            }
            return new Vertical(this.x1);
        }
    }

    static final class Line extends LinearFunction {
        final double intercept;
        final double slope;

        Line(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
        }

        @Override
        public String toString() {
            return String.format("y = %g * x + %g", new Object[]{Double.valueOf(this.slope), Double.valueOf(this.intercept)});
        }
    }

    static final class NotANumber extends LinearFunction {
        static final NotANumber INSTANCE = new NotANumber();

        private NotANumber() {
        }

        @Override
        public String toString() {
            return "NaN";
        }
    }

    static final class Vertical extends LinearFunction {
        final double x;

        Vertical(double x) {
            this.x = x;
        }

        @Override
        public String toString() {
            return String.format("x = %g", new Object[]{Double.valueOf(this.x)});
        }
    }

    public static Builder through(double x1, double y1) {
        ArgumentChecks.checkArgument(com.google.common.primitives.Doubles.isFinite(x1) && com.google.common.primitives.Doubles.isFinite(y1));
        return new Builder(x1, y1, (byte) 0);
    }

    public static LinearFunction vertical(double x) {
        ArgumentChecks.checkArgument(com.google.common.primitives.Doubles.isFinite(x));
        return new Vertical(x);
    }

    public static LinearFunction constant(double y) {
        ArgumentChecks.checkArgument(com.google.common.primitives.Doubles.isFinite(y));
        // A constant is a Line with slope zero and y as its intercept.
        return new Line(0.0d, y);
    }

    public static LinearFunction nan() {
        return NotANumber.INSTANCE;
    }
}
