/*
 * Dagger factory that builds a new removeSpeedAccuracy on every get call. It uses the current
 * MqttClientConfig and GnssStatusWrapper$Api26Impl from its two providers.
 */
package o;

import javax.inject.Provider;
import com.hivemq.client.internal.mqtt.MqttClientConfig;

public final class setMslAltitudeMeters implements dagger.internal.Factory {
    private final Provider<MqttClientConfig> nodeProvider;
    private final Provider<GnssStatusWrapper$Api26Impl> wrapperProvider;

    @Override
    public Object get() {
        return $values();
    }

    public setMslAltitudeMeters(Provider<MqttClientConfig> provider, Provider<GnssStatusWrapper$Api26Impl> provider2) {
        this.nodeProvider = provider;
        this.wrapperProvider = provider2;
    }

    public removeSpeedAccuracy $values() {
        // Both providers are queried on every call, so no instance is cached here.
        return CampaignStorageManager$storage$2(this.nodeProvider.get(), this.wrapperProvider.get());
    }

    public static setMslAltitudeMeters invoke(Provider<MqttClientConfig> provider, Provider<GnssStatusWrapper$Api26Impl> provider2) {
        return new setMslAltitudeMeters(provider, provider2);
    }

    /**
     * Builds the instance directly from ready values, bypassing the providers.
     */
    public static removeSpeedAccuracy CampaignStorageManager$storage$2(MqttClientConfig node, GnssStatusWrapper$Api26Impl wrapper) {
        return new removeSpeedAccuracy(node, wrapper);
    }
}
