/*
 * Immutable holder pairing a key hash with an optional constant size, an optional gap size and an
 * enabled flag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class KeyHashConfig {
    private final ConstantSize constantSize;
    private final byte[] keyHash;
    private final GapSize gapSize;
    private final boolean enabled;

    public KeyHashConfig(ConstantSize constantSize, byte[] keyHash, GapSize gapSize, boolean enabled) {
        // Only keyHash is checked for null; constantSize and gapSize may be null.
        Intrinsics.checkNotNullParameter(keyHash, "keyHash");
        this.constantSize = constantSize;
        this.keyHash = keyHash;
        this.gapSize = gapSize;
        this.enabled = enabled;
    }

    // Bit 1 of the mask defaults constantSize to null, bit 4 defaults gapSize to null
    public KeyHashConfig(ConstantSize constantSize, byte[] keyHash, GapSize gapSize, boolean enabled, int mask) {
        this((mask & 1) != 0 ? null : constantSize, keyHash, (mask & 4) != 0 ? null : gapSize, enabled);
    }

    public final ConstantSize getConstantSize() {
        return this.constantSize;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show through in this
     * object.
     */
    public final byte[] getKeyHash() {
        return this.keyHash;
    }

    public final GapSize getGapSize() {
        return this.gapSize;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
