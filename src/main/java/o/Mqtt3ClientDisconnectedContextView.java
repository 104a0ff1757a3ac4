/*
 * Gives an MQTT 3 view of a client disconnect: of wraps the client config, the mapped cause and
 * the reconnector in their MQTT 3 view types, and the getters return those wrapped objects. The
 * constructor is private, so of is the only way to build an instance, and it always fills
 * clientConfig right after construction.
 */
package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;
import com.hivemq.client.internal.mqtt.mqtt3.Mqtt3ClientConfigView;
import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.mqtt.mqtt3.lifecycle.Mqtt3ClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.internal.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.internal.mqtt.lifecycle.mqtt3.Mqtt3ClientReconnectorView;
import com.hivemq.client.mqtt.mqtt3.lifecycle.Mqtt3ClientReconnector;
import com.hivemq.client.internal.mqtt.exceptions.mqtt3.Mqtt3ExceptionFactory;

public class Mqtt3ClientDisconnectedContextView implements Mqtt3ClientDisconnectedContext {
	private final MqttDisconnectSource source;
	private final Throwable error;
	private final Mqtt3ClientReconnectorView model;
	private Mqtt3ClientConfigView clientConfig;

	/**
	 * Builds an instance whose error is Mqtt3ExceptionFactory.map(throwable) and whose model wraps the
	 * variable header.
	 */
	public static MqttClientDisconnectedContext of(
			MqttClientConfig node,
			MqttDisconnectSource source,
			Throwable throwable,
			MqttClientReconnector variableHeader
	) {
		// The config view is assigned after the constructor returns, because the private
		// constructor takes no config.
		Mqtt3ClientConfigView clientConfig = new Mqtt3ClientConfigView(node);
		Mqtt3ClientDisconnectedContextView context = new Mqtt3ClientDisconnectedContextView(
				source,
				Mqtt3ExceptionFactory.map(throwable),
				new Mqtt3ClientReconnectorView(variableHeader)
		);
		context.clientConfig = clientConfig;
		return context;
	}

	/**
	 * throwable is stored as given; its only caller, of, passes the cause already mapped.
	 */
	private Mqtt3ClientDisconnectedContextView(MqttDisconnectSource source, Throwable throwable, Mqtt3ClientReconnectorView model) {
		this.source = source;
		error = throwable;
		this.model = model;
	}

	@Override
	public Mqtt3ClientConfigView getClientConfig() {
		return this.clientConfig;
	}

	@Override
	public MqttDisconnectSource getSource() {
		return this.source;
	}

	@Override
	public Throwable getCause() {
		return this.error;
	}

	/**
	 * Returns the same object as getModel.
	 */
	@Override
	public Mqtt3ClientReconnector getReconnector() {
		return this.getModel();
	}

	/**
	 * Typed as the view class, while getReconnector returns the same object as the MQTT 3
	 * interface.
	 */
	public Mqtt3ClientReconnectorView getModel() {
		return model;
	}
}
