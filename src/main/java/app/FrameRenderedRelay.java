/*
 * Adapts MediaCodec's frame-rendered callback to the app's own listener type, forwarding through
 * CodecAdapter.
 */
package app;

import android.media.MediaCodec;

public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapterApi.FrameRenderedListener callback;
    public final CodecAdapter loader;

    public FrameRenderedRelay(CodecAdapter codecAdapter, CodecAdapterApi.FrameRenderedListener listener) {
        this.loader = codecAdapter;
        this.callback = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // The codec instance and the nanosecond render time are not passed on; the listener
        // receives only the presentation timestamp in microseconds.
        CodecAdapter.notifyFrameRendered(this.callback, presentationTimeUs);
    }
}
