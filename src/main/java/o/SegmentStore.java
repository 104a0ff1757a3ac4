/*
 * Declares storage for Segment objects: add one or many, and fetch one by id or several by a list
 * of ids.
 */
package o;

import java.util.List;

public interface SegmentStore {
    void putSegments(Segment... segment);
    void putSegment(String appsId,Integer segment, Long segmentLength,String segmentName,String payload);
    Segment getSegment(String payloadId);
    List<Segment> getSegments(List<String> segmentIds);
}
