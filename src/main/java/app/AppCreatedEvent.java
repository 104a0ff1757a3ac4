package app;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event whose eight values are all required. Value equality covers every field.
 */
public final class AppCreatedEvent implements AnalyticsEvent {
    private final AppInitTime appInitTime;
    private final AppVersion appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final Device device;
    private final DeviceFingerprint deviceFingerprint;
    private final IsFirstInstall isFirstInstall;
    private final ServiceProvider serviceProvider;

    /**
     * getProperties and hashCode dereference each field with no null check, so every argument
     * passes through checkParameter before it is stored.
     */
    public AppCreatedEvent(AppInitTime _appInitTime, AppVersion _appVersion, AttributionMetadata _attributionMetadata, ConnectionType _connectionType, Device _device, DeviceFingerprint _deviceFingerprint, IsFirstInstall _isFirstInstall, ServiceProvider _serviceProvider) {
        Checks.checkParameter(_appInitTime, "_appInitTime");
        Checks.checkParameter(_appVersion, "_appVersion");
        Checks.checkParameter(_attributionMetadata, "_attributionMetadata");
        Checks.checkParameter(_connectionType, "_connectionType");
        Checks.checkParameter(_device, "_device");
        Checks.checkParameter(_deviceFingerprint, "_deviceFingerprint");
        Checks.checkParameter(_isFirstInstall, "_isFirstInstall");
        Checks.checkParameter(_serviceProvider, "_serviceProvider");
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
        // A new map is built on every call, so a caller can change the result without touching the
        // event.
        Map<String, Object> hashMap = new HashMap<>();
        // The event name sits in the same map as the properties. No property may use the key
        // "eventName", or it would overwrite the name.
        hashMap.put("eventName", "AppCreated");
        // The unwrapped values go into the map, not the wrapper objects that equals and hashCode
        // compare.
        hashMap.put("appInitTime", appInitTime.getValue());
        hashMap.put("appVersion", appVersion.getValue());
        hashMap.put("attributionMetadata", attributionMetadata.getValue());
        hashMap.put("connectionType", connectionType.getValue());
        hashMap.put("device", device.getValue());
        hashMap.put("deviceFingerprint", deviceFingerprint.getValue());
        hashMap.put("isFirstInstall", isFirstInstall.getValue());
        hashMap.put("serviceProvider", serviceProvider.getValue());
        return hashMap;
    }

    /**
     * Two events are equal only if all eight wrappers are equal. A field added here must also be
     * added to hashCode, or equal events could hash differently.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCreatedEvent)) {
            return false;
        }
        AppCreatedEvent createSlackEvent = (AppCreatedEvent) obj;
        if (!Checks.areEqual(this.appInitTime, createSlackEvent.appInitTime)) {
            return false;
        }
        if (!Checks.areEqual(this.appVersion, createSlackEvent.appVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.attributionMetadata, createSlackEvent.attributionMetadata)) {
            return false;
        }
        if (!Checks.areEqual(this.connectionType, createSlackEvent.connectionType)) {
            return false;
        }
        if (!Checks.areEqual(this.device, createSlackEvent.device)) {
            return false;
        }
        if (!Checks.areEqual(this.deviceFingerprint, createSlackEvent.deviceFingerprint)) {
            return false;
        }
        if (!Checks.areEqual(this.isFirstInstall, createSlackEvent.isFirstInstall)) {
            return false;
        }
        return Checks.areEqual(this.serviceProvider, createSlackEvent.serviceProvider);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, as h = h * 31 + next. For two fields a
        // and b this gives a * 31 + b.
        return (((((((((((((this.appInitTime.hashCode() * 31) + this.appVersion.hashCode()) * 31) + this.attributionMetadata.hashCode()) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode()) * 31) + this.deviceFingerprint.hashCode()) * 31) + this.isFirstInstall.hashCode()) * 31) + this.serviceProvider.hashCode();
    }

    @Override
    public String toString() {
        // The labels here are the constructor parameter names with underscores, not the keys that
        // getProperties writes.
        return "AppCreated(_appInitTime=" + this.appInitTime + ", _appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
