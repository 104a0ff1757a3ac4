/*
 * Channel that reads frames into a handler, writes outgoing frames and flushes.
 */
package o;

import java.io.IOException;

interface FrameChannel {
    void flush();

    boolean read(FrameHandler frameHandler) throws IOException;

    void write(OutgoingFrame outgoingFrame);
}
