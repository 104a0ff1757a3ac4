/*
 * Holds a size in dp together with a nonzero mass as a value type whose equality covers both
 * fields. It converts the dp size to pixels with the system display density.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

public final class Size
{
    public final int sizeInDp;
    public final float mass;
    
    public Size(final int sizeInDp, final float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        final float currentMass = this.mass;
        boolean valid = true;
        // The == test rejects both 0.0f and -0.0f, since they compare equal; NaN is not rejected.
        if (currentMass == 0.0f) {
            valid = false;
        }
        if (valid) {
            return;
        }
        final StringBuilder message = new StringBuilder("mass=").append(this.getMass()).append(" must be != 0");
        throw new IllegalArgumentException(message.toString().toString());
    }
    
    // Bit 2 of the mask selects the default mass.
    public Size(final int sizeInDp, final float mass, final int mask) {
        // Example: new Size(10, 0f, 2) ignores the passed 0 and builds mass 5.0, so the check
        // above passes.
        this(sizeInDp, (mask & 0x2) != 0x0 ? 5.0f : mass);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Size)) {
            return false;
        }
        final Size size = (Size)o;
        // Comparing boxed floats uses Float.equals, which hashCode mirrors with floatToIntBits.
        return this.sizeInDp == size.sizeInDp && Intrinsics.areEqual((Object)this.mass, (Object)size.mass);
    }
    
    public final float getMass() {
        return this.mass;
    }
    
    @Override
    public int hashCode() {
        return this.sizeInDp * 31 + Float.floatToIntBits(this.mass);
    }
    
    public final float toPx() {
        // Example: 10 dp at a density of 2.0 gives 20.0 px; the system resources are used, not a
        // Context's.
        return this.sizeInDp * Resources.getSystem().getDisplayMetrics().density;
    }
    
    @Override
    public String toString() {
        return "Size(sizeInDp=" + this.sizeInDp + ", mass=" + this.mass + ')';
    }
}
