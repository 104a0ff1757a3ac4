package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.internal.mqtt.mqtt3.Mqtt3ClientConfigView;
import com.hivemq.client.internal.mqtt.MqttClientConfig;

public class getCurrentLocation implements ParseException {
	private final MqttDisconnectSource source;
	private final Throwable error;
	private final getGnssHardwareModelName model;

	/**
	 * Builds an instance whose error is hasAntiAlias.valueOf(throwable) and whose model wraps the
	 * variable header.
	 */
	public static MailTo of(
			MqttClientConfig node,
			MqttDisconnectSource source,
			Throwable throwable,
			getGnssYearOfHardware variableHeader
	) {
		new Mqtt3ClientConfigView(node);
		return new getCurrentLocation(
				source,
				hasAntiAlias.valueOf(throwable),
				new getGnssHardwareModelName(variableHeader)
		);
	}

	private getCurrentLocation(MqttDisconnectSource source, Throwable throwable, getGnssHardwareModelName model) {
		this.source = source;
		error = throwable;
		this.model = model;
	}

	@Override
	public MqttDisconnectSource getSource() {
		return this.source;
	}

	@Override
	public Throwable invoke() {
		return this.error;
	}

	/**
	 * Returns the same object as getModel.
	 */
	@Override
	public sendUrgentData valueOf() {
		return this.getModel();
	}

	public getGnssHardwareModelName getModel() {
		return model;
	}
}
