/*
 * Immutable analytics event holding nine wrapped values that describe a model computation result
 * within a prediction session. getProperties flattens them into a string-keyed map. The map always
 * carries the event name, ids, package hash and status, and adds the failure message, failure
 * cause and success metadata only when present. equals, hashCode and toString cover all nine
 * fields and handle the optional ones as null-safe.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.ErrorMessage;
import o.MetaData;

import java.util.HashMap;
import java.util.Map;

public final class FeatureComputeResult implements AnalyticsEvent {
    private final ErrorMessage failureMessage;
    private final FailureCause failureCause;
    private final ModelId modelId;
    private final ModelName modelName;
    private final PackageHash packageHash;
    private final PredictionSessionId predictionSessionId;
    private final SessionId sessionId;
    private final ResultStatus status;
    private final MetaData successMetaData;

    /**
     * A null for any of the six checked parameters makes checkNotNullParameter throw, naming that
     * parameter, before any field is assigned.
     */
    public FeatureComputeResult(ErrorMessage failureMessage, FailureCause failureCause, ModelId modelId, ModelName modelName, PackageHash packageHash, PredictionSessionId predictionSessionId, SessionId sessionId, ResultStatus status, MetaData successMetaData) {
        // Only these six fields are checked; the three optional ones may be null and are handled
        // as such in getProperties, equals and hashCode.
        Intrinsics.checkNotNullParameter(modelId, "_modelId");
        Intrinsics.checkNotNullParameter(modelName, "_modelName");
        Intrinsics.checkNotNullParameter(packageHash, "_packageHash");
        Intrinsics.checkNotNullParameter(predictionSessionId, "_predictionSessionId");
        Intrinsics.checkNotNullParameter(sessionId, "_sessionId");
        Intrinsics.checkNotNullParameter(status, "_status");
        this.failureMessage = failureMessage;
        this.failureCause = failureCause;
        this.modelId = modelId;
        this.modelName = modelName;
        this.packageHash = packageHash;
        this.predictionSessionId = predictionSessionId;
        this.sessionId = sessionId;
        this.status = status;
        this.successMetaData = successMetaData;
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        // A new HashMap is built on every call, so callers can change the result without affecting
        // this event; key order is not defined.
        Map<String, Object> map = new HashMap<>();
        // eventName is a constant string, the same for every instance.
        map.put("eventName", "FeatureComputeResult");
        ErrorMessage failureMessage = this.failureMessage;
        if (failureMessage != null) {
            // Absent optional values are left out of the map rather than stored as null, so a
            // missing key means the field was null.
            map.put("failureMessage", failureMessage.getValue());
        }
        FailureCause failureCause = this.failureCause;
        if (failureCause != null) {
            // The key is spelled "failurecause" in lowercase, and consumers must match that exact
            // spelling.
            map.put("failurecause", failureCause.getValue());
        }
        // Required fields are unwrapped without null checks because the constructor has already
        // rejected nulls for them.
        map.put("modelId", this.modelId.getValue());
        map.put("modelName", this.modelName.getValue());
        map.put("packageHash", this.packageHash.getValue());
        map.put("predictionSessionId", this.predictionSessionId.getValue());
        map.put("sessionId", this.sessionId.getValue());
        map.put("status", this.status.getValue());
        MetaData successMetaData = this.successMetaData;
        if (successMetaData != null) {
            map.put("successMetaData", successMetaData.getValue());
        }
        return map;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureComputeResult)) {
            return false;
        }
        FeatureComputeResult result = (FeatureComputeResult) other;
        // Intrinsics.areEqual treats two nulls as equal and one null as unequal; otherwise it
        // calls equals on the wrapped objects.
        if (!Intrinsics.areEqual(this.failureMessage, result.failureMessage) || !Intrinsics.areEqual(this.failureCause, result.failureCause) || !Intrinsics.areEqual(this.modelId, result.modelId) || !Intrinsics.areEqual(this.modelName, result.modelName) || !Intrinsics.areEqual(this.packageHash, result.packageHash) || !Intrinsics.areEqual(this.predictionSessionId, result.predictionSessionId) || !Intrinsics.areEqual(this.sessionId, result.sessionId) || !Intrinsics.areEqual(this.status, result.status) || !Intrinsics.areEqual(this.successMetaData, result.successMetaData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        ErrorMessage failureMessage = this.failureMessage;
        // A null optional field hashes to 0, which keeps hashCode consistent with equals treating
        // two nulls as equal.
        int failureMessageHash = failureMessage == null ? 0 : failureMessage.hashCode();
        FailureCause failureCause = this.failureCause;
        int failureCauseHash = failureCause == null ? 0 : failureCause.hashCode();
        int modelIdHash = this.modelId.hashCode();
        int modelNameHash = this.modelName.hashCode();
        int packageHashHash = this.packageHash.hashCode();
        int predictionSessionIdHash = this.predictionSessionId.hashCode();
        int sessionIdHash = this.sessionId.hashCode();
        int statusHash = this.status.hashCode();
        MetaData successMetaData = this.successMetaData;
        // Folds the hashes in declaration order with multiplier 31; for two fields a then b the
        // result is a*31 + b, and int overflow wraps silently.
        return (((((((((((((((failureMessageHash * 31) + failureCauseHash) * 31) + modelIdHash) * 31) + modelNameHash) * 31) + packageHashHash) * 31) + predictionSessionIdHash) * 31) + sessionIdHash) * 31) + statusHash) * 31) + (successMetaData != null ? successMetaData.hashCode() : 0);
    }

    public final String toString() {
        // Fields print in declaration order under underscore-prefixed names, and a null optional
        // field prints as "null".
        return "FeatureComputeResult(_failureMessage=" + this.failureMessage + ", _failurecause=" + this.failureCause + ", _modelId=" + this.modelId + ", _modelName=" + this.modelName + ", _packageHash=" + this.packageHash + ", _predictionSessionId=" + this.predictionSessionId + ", _sessionId=" + this.sessionId + ", _status=" + this.status + ", _successMetaData=" + this.successMetaData + ')';
    }
}
