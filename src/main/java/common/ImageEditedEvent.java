/*
 * An analytics event recording an image edit by its source and type. Both are required at
 * construction, both drive equals and hashCode, and both are turned into a flat property map for
 * tracking.
 */
package common;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ImageEditedEvent implements AnalyticsEvent
{
    private final ImageEditSource source;
    private final ImageEditType type;
    
    public ImageEditedEvent(final ImageEditSource source, final ImageEditType type) {
        Intrinsics.checkNotNull(source, "_source");
        Intrinsics.checkNotNull(type, "_type");
        this.source = source;
        this.type = type;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageEditedEvent)) {
            return false;
        }
        final ImageEditedEvent other = (ImageEditedEvent)o;
        return Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.type, other.type);
    }
    
    @Override
    public int hashCode() {
        // Example: a source hash of 2 and a type hash of 5 give 2 * 31 + 5 = 67, consistent with
        // equals, which compares both fields.
        return this.source.hashCode() * 31 + this.type.hashCode();
    }
    
    @Override
    public Map<String, Object> getProperties() {
        final Map<String, Object> map = new HashMap<>();
        map.put("eventName", "ImageEdited");
        // The map holds the getValue() results of source and type rather than the objects
        // themselves, next to the fixed event name.
        map.put("source", this.source.getValue());
        map.put("type", this.type.getValue());
        return map;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ImageEdited(_source=");
        sb.append(this.source);
        sb.append(", _type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
