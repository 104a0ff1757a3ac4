/*
 * Converts exceptions raised in MQTT 5 form into their MQTT 3 counterparts. mapThrowable returns
 * anything that is not a RuntimeException unchanged and hands runtime exceptions to
 * mapRuntimeException. That method converts an Mqtt5MessageException directly, or rebuilds a
 * MqttSessionExpiredException around a converted cause. mapMqtt5Exception picks the MQTT 3
 * exception from the type of the MQTT message carried by the original.
 */
package o;

import com.hivemq.client.internal.mqtt.message.connect.connack.MqttConnAck;
import com.hivemq.client.internal.mqtt.message.connect.connack.mqtt3.Mqtt3ConnAckView;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.MqttSubAck;
import com.hivemq.client.internal.mqtt.message.subscribe.suback.mqtt3.Mqtt3SubAckView;
import com.hivemq.client.mqtt.exceptions.MqttSessionExpiredException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3ConnAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3DisconnectException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3MessageException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3PubAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3PubRecException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3SubAckException;
import com.hivemq.client.mqtt.mqtt3.exceptions.Mqtt3UnsubAckException;
import com.hivemq.client.mqtt.mqtt5.exceptions.Mqtt5MessageException;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5Message;

import io.reactivex.functions.Function;

public final class ExceptionMapper {
  static {
    Function<Throwable, Throwable> mapper = ExceptionMapper::mapThrowable;
  }

  public static Throwable mapThrowable(final Throwable throwable) {
    // Checked exceptions and errors come back as the same object.
    if (throwable instanceof RuntimeException) {
      return mapRuntimeException((RuntimeException) throwable);
    }
    return throwable;
  }

  public static RuntimeException mapRuntimeException(final RuntimeException runtimeException) {
    if (runtimeException instanceof Mqtt5MessageException) {
      return mapMqtt5Exception((Mqtt5MessageException) runtimeException);
    } else if (runtimeException instanceof MqttSessionExpiredException) {
      // A session-expired exception whose cause is an MQTT 5 message exception is replaced by a
      // new one that keeps its message and carries the converted cause.
      final Throwable cause = runtimeException.getCause();
      if (cause instanceof Mqtt5MessageException) {
        return new MqttSessionExpiredException(
            runtimeException.getMessage(), mapMqtt5Exception((Mqtt5MessageException) cause));
      }
    }
    // Any other runtime exception, including a session-expired one with some other cause, is
    // returned as the same instance.
    return runtimeException;
  }

  public static Mqtt3MessageException mapMqtt5Exception(final Mqtt5MessageException exception) {
    final Mqtt5Message mqttMessage = exception.getMqttMessage();
    final String message = exception.getMessage();
    final Throwable cause = exception.getCause();

    // Message and cause are copied onto the new exception; only CONNACK and SUBACK keep the MQTT
    // message, wrapped in an MQTT 3 view, while the other types keep just message and cause.
    switch (mqttMessage.getType()) {
      case CONNACK:
        return new Mqtt3ConnAckException(
            Mqtt3ConnAckView.of((MqttConnAck) mqttMessage),
            message,
            cause);
      case DISCONNECT:
        return new Mqtt3DisconnectException(message, cause);
      case PUBACK:
        return new Mqtt3PubAckException(message, cause);
      case PUBREC:
        return new Mqtt3PubRecException(message, cause);
      case SUBACK:
        return new Mqtt3SubAckException(
            Mqtt3SubAckView.of((MqttSubAck) mqttMessage),
            message,
            cause);
      case UNSUBACK:
        return new Mqtt3UnsubAckException(message, cause);
      default:
        // Any other message type has no MQTT 3 mapping here and fails with IllegalStateException.
        throw new IllegalStateException();
    }
  }
}
