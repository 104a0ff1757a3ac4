package o;

import javax.inject.Inject;
import javax.inject.Singleton;
import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

@Singleton
public class FromBufferDecoder implements MessageDecoder {
  @Inject
  FromBufferDecoder() { }

  @Override
  public DecodedMessage decode(int flags, InputBuffer in, DecoderContext context) throws MqttDecoderException {
    // The decoder context is unused; the result depends only on the flags and the buffer.
    return decodeMessage(flags, in);
  }

  // The fixed header flags must be 0 and the body holds only a 2-byte packet identifier.
  public SimpleAckMessage decodeMessage(int flags, InputBuffer in) throws MqttDecoderException {
    DecoderChecks.checkFixedHeaderFlags(0, flags);
    // Checked before reading, so reading the identifier never runs past the body. The identifier
    // ranges from 0 to 65535.
    DecoderChecks.checkRemainingLength(2, in.readableBytes());
    return SimpleAckMessageFactory.create(in.readUnsignedShort());
  }
}
