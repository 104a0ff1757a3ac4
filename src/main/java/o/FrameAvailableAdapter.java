/*
 * Passes each SurfaceTexture frame-available callback to the FrameConsumer given at construction
 * by calling its onNewFrame, whichever texture fired.
 */
package o;

import android.graphics.SurfaceTexture;

public final class FrameAvailableAdapter implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameConsumer target;

    public FrameAvailableAdapter(FrameConsumer target) {
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.target.onNewFrame();
    }
}
