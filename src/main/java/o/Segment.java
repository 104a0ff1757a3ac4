package o;

/**
 * One stored segment record of SegmentStore: the app it belongs to, its segment number and
 * length, its name, and the payload id it is read back by.
 */
public class Segment {
    public final String appsId;
    public final Integer segment;
    public final Long segmentLength;
    public final String segmentName;
    public final String payload;

    public Segment(String appsId, Integer segment, Long segmentLength, String segmentName, String payload) {
        this.appsId = appsId;
        this.segment = segment;
        this.segmentLength = segmentLength;
        this.segmentName = segmentName;
        this.payload = payload;
    }
}
