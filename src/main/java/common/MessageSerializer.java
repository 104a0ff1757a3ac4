/*
 * Serializes values with one BinaryEncoder that is built once at class load from
 * EncoderConfiguration.CONFIG.
 */
package common;

public abstract class MessageSerializer {
   private static final BinaryEncoder encoder;

   static {
      encoder = BinaryEncoder.builder().configureWith(EncoderConfiguration.CONFIG).build();
   }

   private MessageSerializer() {
   }

   public static byte[] serialize(Object value) {
      return encoder.encode(value);
   }

   public abstract MessageHeader createHeader();
}
