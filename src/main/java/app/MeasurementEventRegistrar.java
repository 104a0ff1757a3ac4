/*
 * At construction, registers a ForwardingEventListener built around this registrar with the
 * measurement SDK. The static getListener lets that wrapper reach the listener passed in.
 */
package app;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementEventRegistrar {
    private final MeasurementConnector.EventListener listener;

    public MeasurementEventRegistrar(AppMeasurementSdk sdk, MeasurementConnector.EventListener listener) {
        this.listener = listener;
        sdk.registerOnMeasurementEventListener(new ForwardingEventListener(this));
    }

    static MeasurementConnector.EventListener getListener(MeasurementEventRegistrar registrar) {
        return registrar.listener;
    }
}
