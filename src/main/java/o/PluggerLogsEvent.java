/*
 * Carries one plugger log record as twelve analytics properties and turns them into the
 * PluggerLogs event map through getProperties. The three fields null-checked at construction are
 * always written. Each of the other nine is written only when present, so a consumer sees a
 * missing key rather than a null value. equals, hashCode and toString cover all twelve fields.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * "PluggerLogs" event. description, logType and tag are required, and the other nine fields may be
 * null.
 */
public final class PluggerLogsEvent implements AnalyticsEvent {
    /**
     * The fields are final and set once, so an instance cannot change and its hash stays the same
     * while it sits in a set.
     */
    private final LogDescription description;
    private final ExceptionClass exceptionClass;
    private final LogTypeValue logType;
    private final RequestTimeStampValue requestTimeStamp;
    private final RequestedKey requestedKey;
    private final RequestedSource requestedSource;
    /**
     * requestedValue and statusCode hold types named toInt and buildTable, and their map values
     * come from each type's invoke.
     */
    private final toInt requestedValue;
    private final ResponseTimeStamp responseTimeStamp;
    private final ArcCurveFit stackTrace;
    private final buildTable statusCode;
    private final LogEventTag tag;
    private final TraceId traceId;

    /**
     * Only the three required arguments are passed to Intrinsics.checkNotNullParameter with their parameter
     * names. getProperties and hashCode use them without a null test, so they must not be null.
     */
    public PluggerLogsEvent(LogDescription _description, ExceptionClass _exceptionClass, LogTypeValue _logType, RequestTimeStampValue _requestTimeStamp, RequestedKey _requestedKey, RequestedSource _requestedSource, toInt _requestedValue, ResponseTimeStamp _responseTimeStamp, ArcCurveFit _stackTrace, buildTable _statusCode, LogEventTag _tag, TraceId _traceId) {
        Intrinsics.checkNotNullParameter(_description, "_description");
        Intrinsics.checkNotNullParameter(_logType, "_logType");
        Intrinsics.checkNotNullParameter(_tag, "_tag");
        this.description = _description;
        this.exceptionClass = _exceptionClass;
        this.logType = _logType;
        this.requestTimeStamp = _requestTimeStamp;
        this.requestedKey = _requestedKey;
        this.requestedSource = _requestedSource;
        this.requestedValue = _requestedValue;
        this.responseTimeStamp = _responseTimeStamp;
        this.stackTrace = _stackTrace;
        this.statusCode = _statusCode;
        this.tag = _tag;
        this.traceId = _traceId;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, holding four entries when every optional field is null
        // and thirteen when all are present.
        Map<String, Object> hashMap = new HashMap<>();
        // The event name is always present, alongside description, logType and tag.
        hashMap.put("eventName", "PluggerLogs");
        // description and tag share the accessor CampaignStorageManager$storage$2; the other
        // fields use invoke, getValue, $values, valueOf or Instrument, depending on their type.
        hashMap.put("description", this.description.CampaignStorageManager$storage$2());
        // Each optional field is read once into a local and tested for null, so a missing value
        // leaves its key out of the map rather than mapping it to null.
        ExceptionClass hsvtorgb = this.exceptionClass;
        if (hsvtorgb != null) {
            hashMap.put("exceptionClass", hsvtorgb.invoke());
        }
        hashMap.put("logType", this.logType.getValue());
        RequestTimeStampValue motionConstraintSet = this.requestTimeStamp;
        if (motionConstraintSet != null) {
            hashMap.put("requestTimeStamp", motionConstraintSet.$values());
        }
        RequestedKey setframeposition = this.requestedKey;
        if (setframeposition != null) {
            hashMap.put("requestedKey", setframeposition.$values());
        }
        RequestedSource tofloat = this.requestedSource;
        if (tofloat != null) {
            hashMap.put("requestedSource", tofloat.valueOf());
        }
        toInt requestedValue2 = this.requestedValue;
        if (requestedValue2 != null) {
            hashMap.put("requestedValue", requestedValue2.invoke());
        }
        ResponseTimeStamp tobooleanr = this.responseTimeStamp;
        if (tobooleanr != null) {
            hashMap.put("responseTimeStamp", tobooleanr.Instrument());
        }
        ArcCurveFit arcCurveFit = this.stackTrace;
        if (arcCurveFit != null) {
            hashMap.put("stackTrace", arcCurveFit.getValue());
        }
        buildTable buildtable = this.statusCode;
        if (buildtable != null) {
            hashMap.put("statusCode", buildtable.invoke());
        }
        // tag is written with no null test; the constructor check on _tag is what keeps this line
        // from throwing.
        hashMap.put("tag", this.tag.CampaignStorageManager$storage$2());
        TraceId getdiffx = this.traceId;
        if (getdiffx != null) {
            hashMap.put("traceId", getdiffx.$values());
        }
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true before the twelve field comparisons, and a null or a different
        // type fails the instanceof test below.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluggerLogsEvent)) {
            return false;
        }
        PluggerLogsEvent PluggerLogsEvent = (PluggerLogsEvent) other;
        // All twelve fields must match through Intrinsics.areEqual, the same set that hashCode
        // combines, so equal objects hash equally.
        if (!Intrinsics.areEqual(this.description, PluggerLogsEvent.description) || !Intrinsics.areEqual(this.exceptionClass, PluggerLogsEvent.exceptionClass) || !Intrinsics.areEqual(this.logType, PluggerLogsEvent.logType) || !Intrinsics.areEqual(this.requestTimeStamp, PluggerLogsEvent.requestTimeStamp) || !Intrinsics.areEqual(this.requestedKey, PluggerLogsEvent.requestedKey) || !Intrinsics.areEqual(this.requestedSource, PluggerLogsEvent.requestedSource) || !Intrinsics.areEqual(this.requestedValue, PluggerLogsEvent.requestedValue) || !Intrinsics.areEqual(this.responseTimeStamp, PluggerLogsEvent.responseTimeStamp) || !Intrinsics.areEqual(this.stackTrace, PluggerLogsEvent.stackTrace) || !Intrinsics.areEqual(this.statusCode, PluggerLogsEvent.statusCode) || !Intrinsics.areEqual(this.tag, PluggerLogsEvent.tag) || !Intrinsics.areEqual(this.traceId, PluggerLogsEvent.traceId)) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, in declaration order, with a null
     * optional field adding 0. For example, hashes 1 and 2 for the first two fields give 1*31 + 2
     * = 33 before the third is folded in. Reordering the fields changes every hash.
     */
    @Override
    public int hashCode() {
        int result;
        int i;
        int i2;
        int i3;
        int i4;
        // description is required, so its hash seeds the fold directly with no null branch.
        int result2 = this.description.hashCode();
        ExceptionClass hsvtorgb = this.exceptionClass;
        // i5 starts at 0 and stays 0 when traceId is null, so a missing trace id adds nothing to
        // the final sum.
        int i5 = 0;
        if (hsvtorgb == null) {
            result = 0;
        } else {
            result = hsvtorgb.hashCode();
        }
        // Two steps in one: the exceptionClass hash joins description, then logType's hash joins
        // with no null test. With hashes 1, 0 and 5 this gives (1*31 + 0)*31 + 5 = 966.
        int result3 = (((result2 * 31) + result) * 31) + this.logType.hashCode();
        RequestTimeStampValue motionConstraintSet = this.requestTimeStamp;
        if (motionConstraintSet == null) {
            i = 0;
        } else {
            i = motionConstraintSet.hashCode();
        }
        int i6 = (result3 * 31) + i;
        RequestedKey setframeposition = this.requestedKey;
        if (setframeposition == null) {
            i2 = 0;
        } else {
            i2 = setframeposition.hashCode();
        }
        int i7 = (i6 * 31) + i2;
        RequestedSource tofloat = this.requestedSource;
        if (tofloat == null) {
            i3 = 0;
        } else {
            i3 = tofloat.hashCode();
        }
        int i8 = (i7 * 31) + i3;
        toInt requestedValue2 = this.requestedValue;
        if (requestedValue2 == null) {
            i4 = 0;
        } else {
            i4 = requestedValue2.hashCode();
        }
        int i9 = (i8 * 31) + i4;
        ResponseTimeStamp tobooleanr = this.responseTimeStamp;
        // The responseTimeStamp and stackTrace hashes are both computed first and then folded
        // together in the next expression.
        int i10 = tobooleanr == null ? 0 : tobooleanr.hashCode();
        ArcCurveFit arcCurveFit = this.stackTrace;
        int i11 = arcCurveFit == null ? 0 : arcCurveFit.hashCode();
        int hashCode = (((i9 * 31) + i10) * 31) + i11;
        buildTable buildtable = this.statusCode;
        // statusCode is optional like the fields before it, while tag, folded in right after it,
        // is required and used without a null test.
        int i12 = buildtable == null ? 0 : buildtable.hashCode();
        // The trailing * 31 makes room for traceId, which is added after the null check below.
        int hashCode2 = ((((hashCode * 31) + i12) * 31) + this.tag.hashCode()) * 31;
        TraceId getdiffx = this.traceId;
        if (getdiffx != null) {
            // A null traceId and one whose hash is 0 give the same result; equals still tells such
            // events apart.
            i5 = getdiffx.hashCode();
        }
        return hashCode2 + i5;
    }

    /**
     * Null optional fields print as null here, whereas getProperties leaves their keys out.
     */
    @Override
    public String toString() {
        // Labels keep the constructor parameter names with their leading underscore, not the field
        // names.
        return "PluggerLogs(_description=" + this.description + ", _exceptionClass=" + this.exceptionClass + ", _logType=" + this.logType + ", _requestTimeStamp=" + this.requestTimeStamp + ", _requestedKey=" + this.requestedKey + ", _requestedSource=" + this.requestedSource + ", _requestedValue=" + this.requestedValue + ", _responseTimeStamp=" + this.responseTimeStamp + ", _stackTrace=" + this.stackTrace + ", _statusCode=" + this.statusCode + ", _tag=" + this.tag + ", _traceId=" + this.traceId + ')';
    }
}
