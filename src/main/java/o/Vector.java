/*
 * A mutable pair of float coordinates with value-style equality and in-place addition.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class Vector
{
    public float y;
    public float x;
    
    public Vector(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
    
    // Bits of the mask select the default 0 for x and y.
    public Vector(final float x, final float y, final int mask) {
        // Example: mask 1 gives (0, y), and mask 3 gives (0, 0), which the no-argument constructor
        // uses.
        this((mask & 0x1) != 0x0 ? 0.0f : x, (mask & 0x2) != 0x0 ? 0.0f : y);
    }
    
    public static Vector copy(final Vector vector, float x, float y, final int mask) {
        // Here a set bit keeps the source vector's coordinate instead of the passed one, the
        // reverse of the constructor, where a set bit forces 0.
        if ((mask & 0x1) != 0x0) {
            x = vector.x;
        }
        if ((mask & 0x2) != 0x0) {
            y = vector.y;
        }
        return new Vector(x, y);
    }
    
    public final void add(final Vector v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Changes this vector in place and returns nothing; v is left as it was.
        this.x += v.x;
        this.y += v.y;
    }

    public Vector() {
        this(0.0f, 0.0f, 3);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector)) {
            return false;
        }
        final Vector vector = (Vector)o;
        // Boxed comparison follows Float.equals, so NaN equals NaN and 0.0 differs from -0.0,
        // matching hashCode.
        return Intrinsics.areEqual((Object)this.x, (Object)vector.x) && Intrinsics.areEqual((Object)this.y, (Object)vector.y);
    }
    
    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
    }
    
    @Override
    public String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ')';
    }
}
