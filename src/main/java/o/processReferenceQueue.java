package o;

import kotlinx.serialization.encoding.Decoder;

public interface processReferenceQueue<T> {
    onFieldChange getDescriptor();
    T deserialize(final Decoder decoder);
}
