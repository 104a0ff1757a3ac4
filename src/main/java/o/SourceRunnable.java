/*
 * Wraps a call to valueOf on the stored AdsMediaSource.invoke object as a Runnable, and holds a
 * second object in target.
 */
package o;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class SourceRunnable implements Runnable {
    public final onChooseActivity.values target;
    public final AdsMediaSource.invoke write;

    public SourceRunnable(AdsMediaSource.invoke linkSource, onChooseActivity.values root) {
        this.write = linkSource;
        this.target = root;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.write.valueOf();
    }
}
