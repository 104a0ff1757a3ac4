/*
 * Carries the data of one app-created analytics event as eight property wrappers, each
 * null-checked in the constructor and then held unchanged in final fields. getProperties flattens
 * them into a fresh name-to-value map with an extra eventName entry. equals, hashCode and toString
 * all walk the same eight fields in declaration order, so two events built from equal wrappers
 * compare equal and hash alike.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.AppVersion;
import o.AttributionMetadataString;
import o.FirstInstallFlag;

import java.util.HashMap;
import java.util.Map;

public final class AppCreatedEvent implements AnalyticsEvent {
    /**
     * These eight final fields are set once in the constructor and form the whole state; equals,
     * hashCode, toString and getProperties read only these.
     */
    private final AppInitTimeProperty appInitTime;
    private final AppVersion appVersion;
    private final AttributionMetadataString attributionMetadata;
    private final ConnectionTypeProperty connectionType;
    private final DeviceProperty device;
    private final DeviceFingerprintProperty deviceFingerprint;
    private final FirstInstallFlag isFirstInstall;
    private final ServiceProviderProperty serviceProvider;

    /**
     * getProperties and hashCode dereference each field with no null check, so every argument
     * passes through checkNotNullParameter before it is stored.
     */
    public AppCreatedEvent(AppInitTimeProperty _appInitTime, AppVersion _appVersion, AttributionMetadataString _attributionMetadata, ConnectionTypeProperty _connectionType, DeviceProperty _device, DeviceFingerprintProperty _deviceFingerprint, FirstInstallFlag _isFirstInstall, ServiceProviderProperty _serviceProvider) {
        Intrinsics.checkNotNullParameter(_appInitTime, "_appInitTime");
        Intrinsics.checkNotNullParameter(_appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(_attributionMetadata, "_attributionMetadata");
        Intrinsics.checkNotNullParameter(_connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(_device, "_device");
        Intrinsics.checkNotNullParameter(_deviceFingerprint, "_deviceFingerprint");
        Intrinsics.checkNotNullParameter(_isFirstInstall, "_isFirstInstall");
        Intrinsics.checkNotNullParameter(_serviceProvider, "_serviceProvider");
        appInitTime = _appInitTime;
        appVersion = _appVersion;
        attributionMetadata = _attributionMetadata;
        connectionType = _connectionType;
        device = _device;
        deviceFingerprint = _deviceFingerprint;
        isFirstInstall = _isFirstInstall;
        serviceProvider = _serviceProvider;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> hashMap = new HashMap<>();
        // The event name is a fixed string, not taken from any field, so every instance reports
        // the same name.
        hashMap.put("eventName", "AppCreated");
        hashMap.put("appInitTime", appInitTime.getValue());
        hashMap.put("appVersion", appVersion.getValue());
        hashMap.put("attributionMetadata", attributionMetadata.getValue());
        hashMap.put("connectionType", connectionType.getValue());
        hashMap.put("device", device.getValue());
        hashMap.put("deviceFingerprint", deviceFingerprint.getValue());
        // FirstInstallFlag exposes its content through value() rather than getValue(), unlike the
        // other wrappers.
        hashMap.put("isFirstInstall", isFirstInstall.value());
        hashMap.put("serviceProvider", serviceProvider.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first; after the type check, fields are compared one at a time
        // and the first mismatch returns false without checking the rest.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCreatedEvent)) {
            return false;
        }
        AppCreatedEvent createSlackEvent = (AppCreatedEvent) obj;
        if (!Intrinsics.areEqual(this.appInitTime, createSlackEvent.appInitTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, createSlackEvent.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributionMetadata, createSlackEvent.attributionMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, createSlackEvent.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, createSlackEvent.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceFingerprint, createSlackEvent.deviceFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFirstInstall, createSlackEvent.isFirstInstall)) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceProvider, createSlackEvent.serviceProvider);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, starting from the first
        // field's hash. For example, if only two fields had hashes 1 and 2, the fold would give
        // 1*31+2 = 33; each further field repeats multiply-then-add, and int overflow simply
        // wraps.
        return (((((((((((((this.appInitTime.hashCode() * 31) + this.appVersion.hashCode()) * 31) + this.attributionMetadata.hashCode()) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode()) * 31) + this.deviceFingerprint.hashCode()) * 31) + this.isFirstInstall.hashCode()) * 31) + this.serviceProvider.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the constructor parameter names with their leading underscores and the short
        // name AppCreated, matching the eventName entry.
        return "AppCreated(_appInitTime=" + this.appInitTime + ", _appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
