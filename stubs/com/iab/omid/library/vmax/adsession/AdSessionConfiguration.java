// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// Who reports the impression and media events (native code or the ad's script), and of what creative.
package com.iab.omid.library.vmax.adsession;

public final class AdSessionConfiguration {
    final CreativeType creativeType;
    final ImpressionType impressionType;
    final Owner impressionOwner;
    final Owner mediaEventsOwner;

    private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        if (creativeType == null || impressionType == null || impressionOwner == null) throw new IllegalArgumentException("CreativeType, ImpressionType and impression owner are required");
        if (impressionOwner == Owner.NONE) throw new IllegalArgumentException("Impression owner is none");
        if (creativeType == CreativeType.VIDEO && mediaEventsOwner == Owner.NONE) throw new IllegalArgumentException("Media events owner is none for a video creative");
        return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
