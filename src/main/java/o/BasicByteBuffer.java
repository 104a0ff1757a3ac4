/*
 * A read-only view over the index range from startIndex up to endIndex of another ByteSequence,
 * without copying bytes. Reads and array extraction shift the caller's index by startIndex and
 * delegate to the wrapped sequence. slice returns a new view on that same wrapped sequence instead
 * of nesting views. The constructor takes the offsets as given, and toByteArray and slice check
 * only toIndex against size and fromIndex against toIndex.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class BasicByteBuffer implements ByteSequence {
    private final ByteSequence byteBuffer;
    private final int endIndex;
    private final int startIndex;

    public BasicByteBuffer(ByteSequence byteBuffer, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(byteBuffer, "byteBuffer");
        this.byteBuffer = byteBuffer;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator<Byte> iterator() {
        return ByteSequence.Companion.iterator(this);
    }

    @Override
    public int size() {
        // Length of the view: startIndex 4 and endIndex 10 give 6.
        return this.endIndex - this.startIndex;
    }

    @Override
    public byte get(int index) {
        // Index 0 maps to startIndex of the wrapped sequence; no range check happens here, so
        // range handling is left to the wrapped sequence.
        return this.byteBuffer.get(index + this.startIndex);
    }

    @Override
    public byte[] toByteArray(int fromIndex, int toIndex) {
        // Rejects a toIndex past the end of this view; for a six-byte view asking up to 7 the
        // message reads "toIndex: 7, size: 6".
        if (!(toIndex <= size())) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex: ");
            sb.append(toIndex);
            sb.append(", size: ");
            sb.append(size());
            throw new IllegalArgumentException(sb.toString().toString());
        } else if (!(toIndex - fromIndex >= 0)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(fromIndex);
            sb2.append(" > ");
            sb2.append(toIndex);
            throw new IllegalArgumentException(sb2.toString().toString());
        } else {
            ByteSequence buffer = this.byteBuffer;
            int start = this.startIndex;
            // Both ends shift by startIndex: with startIndex 4, a request for 1 to 3 reads 5 to 7
            // of the wrapped sequence.
            return buffer.toByteArray(fromIndex + start, toIndex + start);
        }
    }

    @Override
    public ByteSequence slice(int fromIndex, int toIndex) {
        if (!(toIndex <= size())) {
            StringBuilder sb = new StringBuilder();
            sb.append("toIndex: ");
            sb.append(toIndex);
            sb.append(", size: ");
            sb.append(size());
            throw new IllegalArgumentException(sb.toString().toString());
        } else if (!(toIndex - fromIndex >= 0)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(fromIndex);
            sb2.append(" > ");
            sb2.append(toIndex);
            throw new IllegalArgumentException(sb2.toString().toString());
        } else {
            ByteSequence buffer = this.byteBuffer;
            int start = this.startIndex;
            // The new view wraps the same underlying sequence with absolute offsets, so slices
            // never chain: slicing 1 to 3 of a view starting at 4 gives a view over 5 to 7.
            return new BasicByteBuffer(buffer, fromIndex + start, toIndex + start);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicByteBuffer)) {
            return false;
        }
        BasicByteBuffer basicByteBuffer = (BasicByteBuffer) obj;
        // Views are equal only when they wrap equal sequences at identical offsets, so the same
        // bytes at different offsets compare unequal.
        if (!Intrinsics.areEqual(this.byteBuffer, basicByteBuffer.byteBuffer)) {
            return false;
        }
        if (!(this.startIndex == basicByteBuffer.startIndex)) {
            return false;
        }
        if (!(this.endIndex == basicByteBuffer.endIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal views hash alike.
        return (((this.byteBuffer.hashCode() * 31) + this.startIndex) * 31) + this.endIndex;
    }

    @Override
    public String toString() {
        return "BasicByteBuffer(byteBuffer=" + this.byteBuffer + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ')';
    }
}
