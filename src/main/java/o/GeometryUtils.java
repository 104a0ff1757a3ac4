/*
 * Small float geometry helpers: distances, the farthest rectangle corner, linear interpolation and
 * a reach check.
 */
package o;

public final class GeometryUtils {

    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    public static float maxCornerDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        // Point (0,0) with corners (1,1) and (3,4): the four distances are about 1.41, 3.16, 5 and
        // 4.12, so 5 is returned.
        return max(distance(f, f2, f3, f4), distance(f, f2, f5, f4), distance(f, f2, f5, f6), distance(f, f2, f3, f6));
    }

    public static float lerp(float f, float f2, float f3) {
        // Returns f at t=0 and f2 at t=1; lerp(10, 20, 0.25) is 12.5.
        return (f3 * f2) + ((1.0f - f3) * f);
    }

    private static float max(float f, float f2, float f3, float f4) {
        if (!(f > f2) || !(f > f3) || !(f > f4)) {
            return (f2 > f3 && f2 > f4) ? f2 : f3 > f4 ? f3 : f4;
        }
        return f;
    }

    public static boolean canReach(float f, float f2, float f3) {
        return f + f3 >= f2;
    }
}
