/*
 * Declares a deserializer that also exposes the descriptor of its format.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface DescribedDeserializer<T> {
    SerialDescriptor getDescriptor();
    T deserialize(final Decoder decoder);
}
