/*
 * Encodes any payload to protobuf bytes with one shared encoder configured from
 * EncodingConfig.CONFIG. The constructor is private, so only classes nested inside Serializer can
 * subclass it.
 */
package o;

import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public abstract class Serializer {
    private static final ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(EncodingConfig.CONFIG).build();

    private Serializer() {
    }

    public abstract MessagingClientEventExtension getMessagingClientEventExtension();

    public static byte[] serialize(Object payload) {
        return encoder.encode(payload);
    }

}
