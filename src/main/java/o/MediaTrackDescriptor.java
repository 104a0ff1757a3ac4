/*
 * A deprecated MediaDescriptor subclass that adds no state or behaviour and only forwards its
 * constructor arguments.
 */
package o;

import androidx.media3.common.DrmInitData;

import java.util.List;
import java.util.Map;

/**
 * Media stream descriptor.
 */
@Deprecated
public final class MediaTrackDescriptor extends MediaDescriptor {
    /**
     * Takes the same twelve values as the superclass call, from identifier through drmInitData.
     * Each one is passed on in the same position, and none is checked here.
     */
    @Deprecated
    public MediaTrackDescriptor(String identifier, List<String> streamDescriptors, List<Variant> audio, List<Rendition> subtitle,
                                List<Rendition> image, List<Rendition> metaData, List<Rendition> events,
                                StreamFormat resourceSwitcher,
                                List<StreamFormat> resourceSwitchParts,
                                boolean isLiveStream, Map<String, String> customData,
                                List<DrmInitData> drmInitData) {
        super(
                identifier,
                streamDescriptors,
                audio,
                subtitle,
                image,
                metaData,
                events,
                resourceSwitcher,
                resourceSwitchParts,
                isLiveStream,
                customData,
                drmInitData);
    }
}
