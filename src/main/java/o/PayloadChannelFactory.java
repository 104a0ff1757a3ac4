package o;

public interface PayloadChannelFactory {
   <T> PayloadChannel<T> create(String name, Class<T> payloadType, PayloadFormat format, PayloadTransformer<T, byte[]> transformer);
}
