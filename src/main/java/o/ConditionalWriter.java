/*
 * Wraps a ContentWriter and sends each string either through the inherited write or through
 * writeRaw, chosen by the flag fixed at construction.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalWriter extends WriterWrapper {
    private final boolean forwardWrites;

    public ConditionalWriter(final ContentWriter $contentWriter, final boolean $forwardWrites) {
        super($contentWriter);
        // This null check runs only after super has already received the writer.
        Intrinsics.checkNotNullParameter($contentWriter, "writer");
        this.forwardWrites = $forwardWrites;
    }

    @Override // o.WriterWrapper, o.ContentWriter
    public final void write(final String $string) {
        Intrinsics.checkNotNullParameter($string, "value");
        if (forwardWrites) {
            super.write($string);
        } else {
            super.writeRaw($string);
        }
    }
}
