package o;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.Mqtt3ClientBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One MQTT client of the script's connection table (o.ConnectionManager), on HiveMQ's MQTT 3
 * client. It connects when configured; what the broker answers goes back to the script as events
 * ("connected", "disconnected", "message", "subscribed", "unsubscribed", "error") through
 * emitJsiEvent, each map naming the client.
 */
public final class ClientConnection {
    private final String clientId;
    private final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent;
    private final Mqtt3AsyncClient client;

    public ClientConnection(String clientId, String host, int port, boolean secure, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        this.clientId = clientId;
        this.emitJsiEvent = emitJsiEvent;
        Mqtt3ClientBuilder builder = MqttClient.builder().useMqttVersion3().identifier(clientId).serverHost(host).serverPort(port)
                .addConnectedListener(context -> emit("connected", event()))
                .addDisconnectedListener(context -> {
                    WritableMap map = event();
                    map.putString("error", String.valueOf(context.getCause().getMessage()));
                    emit("disconnected", map);
                });
        if (secure) {
            builder = builder.sslWithDefaultConfig();
        }
        client = builder.buildAsync();
    }

    /**
     * Connects with the options; a failed connect is told as an "error" event.
     */
    public void configure(ConnectionOptions options) {
        var connect = client.connectWith().keepAlive(options.getKeepAliveSeconds()).cleanSession(options.getCleanSession());
        if (options.getUsername() != null) {
            String password = options.getPassword() == null ? "" : options.getPassword();
            connect = connect.simpleAuth().username(options.getUsername()).password(password.getBytes(StandardCharsets.UTF_8)).applySimpleAuth();
        }
        connect.send().whenComplete((ack, error) -> {
            if (error != null) {
                emitError(null, error);
            }
        });
    }

    /**
     * Subscribes under the script's id; each message on the topic is a "message" event with the
     * topic, the payload as UTF-8 text and its QoS.
     */
    public void subscribe(String id, String topic, int qos) {
        client.subscribeWith().topicFilter(topic).qos(MqttQos.fromCode(qos)).callback(publish -> {
            WritableMap map = event();
            map.putString("topic", publish.getTopic().toString());
            map.putString("message", new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8));
            map.putInt("qos", publish.getQos().getCode());
            emit("message", map);
        }).send().whenComplete((ack, error) -> done("subscribed", id, topic, error));
    }

    public void unsubscribe(String eventId, String topic) {
        client.unsubscribeWith().topicFilter(topic).send().whenComplete((ack, error) -> done("unsubscribed", eventId, topic, error));
    }

    public void stop() {
        if (client.getState().isConnectedOrReconnect()) {
            client.disconnect();
        }
    }

    /**
     * The client's state in lower case: "connected", "connecting", "disconnected" ...
     */
    public String status() {
        MqttClientState state = client.getState();
        return state.name().toLowerCase(Locale.ROOT);
    }

    private void done(String name, String id, String topic, Throwable error) {
        if (error != null) {
            emitError(id, error);
            return;
        }
        WritableMap map = event();
        map.putString("id", id);
        map.putString("topic", topic);
        emit(name, map);
    }

    private void emitError(String id, Throwable error) {
        WritableMap map = event();
        map.putString("id", id);
        map.putString("error", String.valueOf(error.getMessage()));
        emit("error", map);
    }

    private WritableMap event() {
        WritableMap map = new JavaOnlyMap();
        map.putString("clientId", clientId);
        return map;
    }

    private void emit(String name, WritableMap map) {
        emitJsiEvent.invoke(name, map);
    }
}
