/*
 * Creates a Transport for a named channel that sends payloads of type T, which the given
 * transformer turns into bytes in the given encoding.
 */
package o;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

public interface PayloadChannelFactory {
   <T> Transport<T> create(String name, Class<T> payloadType, Encoding format, Transformer<T, byte[]> transformer);
}
