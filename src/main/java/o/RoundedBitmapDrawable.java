package o;

import io.netty.buffer.ByteBuf;

/**
 * An ordered pair that is compared by first and then by second.
 */
public class RoundedBitmapDrawable implements isAtLeastPreReleaseCodename {
    private final gravityCompatApply first;
    private final gravityCompatApply second;

    @Override
    public getOption getFirst() {
        return first();
    }

    @Override
    public getOption getSecond() {
        return second();
    }

    @Override
    public int compareTo(Object obj) {
        // A non-isAtLeastPreReleaseCodename argument fails the cast with ClassCastException.
        return compareToPair((isAtLeastPreReleaseCodename) obj);
    }

    /**
     * Reads first and then second from the same source, so the order must match write. Returns
     * null if either read yields null.
     */
    public static RoundedBitmapDrawable read(ByteBuf hapticFeedbackConstantsCompat) {
        gravityCompatApply apply = gravityCompatApply.read(hapticFeedbackConstantsCompat);
        if (apply == null) {
            return null;
        }
        gravityCompatApply read = gravityCompatApply.read(hapticFeedbackConstantsCompat);
        if (read == null) {
            return null;
        }
        return new RoundedBitmapDrawable(apply, read);
    }

    public RoundedBitmapDrawable(gravityCompatApply first, gravityCompatApply second) {
        this.first = first;
        this.second = second;
    }

    public gravityCompatApply first() {
        return this.first;
    }

    public gravityCompatApply second() {
        return this.second;
    }

    void write(ByteBuf hapticFeedbackConstantsCompat) {
        // A one-byte tag precedes the two elements, which is why getSerializedSize adds 1.
        hapticFeedbackConstantsCompat.writeByte(38);
        this.first.write(hapticFeedbackConstantsCompat);
        this.second.write(hapticFeedbackConstantsCompat);
    }

    int getSerializedSize() {
        return this.first.getSerializedSize() + 1 + this.second.getSerializedSize();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedBitmapDrawable)) {
            return false;
        }
        RoundedBitmapDrawable roundedBitmapDrawable = (RoundedBitmapDrawable) obj;
        if (this.first.equals(roundedBitmapDrawable.first) && this.second.equals(roundedBitmapDrawable.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, first hashing to 2 and second to 5 gives 2*31+5 = 67.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    public int compareToPair(isAtLeastPreReleaseCodename other) {
        int compareTo = this.first.compareTo(other.getFirst());
        return compareTo == 0 ? this.second.compareTo(other.getSecond()) : compareTo;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
