// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// Whether a video ad is skippable (after how many seconds), plays by itself, and where it sits.
package com.iab.omid.library.vmax.adsession.media;

public final class VastProperties {
    private final boolean skippable;
    private final float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(true, skipOffset, isAutoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
        if (position == null) throw new IllegalArgumentException("Position is null");
        return new VastProperties(false, 0, isAutoPlay, position);
    }

    public boolean isSkippable() {
        return skippable;
    }

    public float getSkipOffset() {
        return skipOffset;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public Position getPosition() {
        return position;
    }
}
