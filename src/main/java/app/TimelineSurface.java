package app;

/** One watermark surface of a timeline: its PNG bytes and how long it is shown. */
public final class TimelineSurface {
    public final byte[] pngData;
    public final int displayDuration;

    TimelineSurface(byte[] pngData, int displayDuration) {
        this.pngData = pngData;
        this.displayDuration = displayDuration;
    }
}
