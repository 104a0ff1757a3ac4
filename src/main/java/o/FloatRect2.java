/*
 * Mutable rectangle with float edges that package code can change directly.
 */
package o;

public class FloatRect2 {

    float left;
    float top;
    float right;
    float bottom;

    FloatRect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    public boolean sameAs(FloatRect2 that) {

        // Exact float comparison, so a NaN edge makes two distinct instances unequal. A null
        // argument throws NullPointerException.
        return this == that || (left == that.left && top == that.top && right == that.right && bottom == that.bottom);
    }
}
