/*
 * Analytics event for an update-button tap that wraps four property objects, flattens them into a
 * map keyed by reported name, and compares, hashes and prints by those same fields.
 */
package o;

import app.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event with four required properties. Intrinsics, hash and map output all cover exactly
 * these four fields.
 */
public final class UpdateButtonTapped implements AnalyticsEvent {
    private final ActiveStateProperty activeState;
    private final PositionProperty position;
    private final SourceProperty source;
    private final UpdateTypeProperty updateType;

    public UpdateButtonTapped(ActiveStateProperty activeState, PositionProperty position, SourceProperty source, UpdateTypeProperty updateType) {
        // Nulls are rejected here, so hashCode and getProperties can dereference every field without
        // further checks.
        Intrinsics.checkNotNullParameter(activeState, "_activeState");
        Intrinsics.checkNotNullParameter(position, "_position");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(updateType, "_updateType");
        this.activeState = activeState;
        this.position = position;
        this.source = source;
        this.updateType = updateType;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call builds a fresh map, so callers can change it without affecting the event or
        // later calls.
        Map<String, Object> analyticsMap = new HashMap<>();
        // The eventName entry names the event itself and sits alongside the four property entries,
        // giving five keys in all.
        analyticsMap.put("eventName", "UpdateButtonTapped");
        analyticsMap.put("activeState", this.activeState.getActiveState());
        analyticsMap.put("position", this.position.getPosition());
        // source is read through getValue, unlike the other wrappers whose getters match their
        // property names.
        analyticsMap.put("source", this.source.getValue());
        analyticsMap.put("updateType", this.updateType.getUpdateType());
        return analyticsMap;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, and the class is final, so equality stays symmetric.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UpdateButtonTapped)) {
            return false;
        } else {
            // Fields are compared in declaration order and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.activeState, ((UpdateButtonTapped) obj).activeState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.position, ((UpdateButtonTapped) obj).position)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, ((UpdateButtonTapped) obj).source)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updateType, ((UpdateButtonTapped) obj).updateType)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 in declaration order; overflow wraps silently,
        // and the fields match those equals compares.
        return (((((this.activeState.hashCode() * 31) + this.position.hashCode()) * 31) + this.source.hashCode()) * 31) + this.updateType.hashCode();
    }

    @Override
    public String toString() {
        // Labels carry the underscored constructor parameter names.
        return "UpdateButtonTapped(_activeState=" + this.activeState + ", _position=" + this.position + ", _source=" + this.source + ", _updateType=" + this.updateType + ')';
    }
}
