/*
 * Creates a PayloadTransport only when the requested encoding is in the set given at construction.
 * Every transport it creates shares the same source and sink, and each gets its own name, encoding
 * and converter.
 */
package o;

import java.util.Set;

final class ActivityRecreatorImpl implements TransportCreator {
    private final Set<PayloadEncoding> supportedEncodings;
    private final TransportSource provider;
    private final TransportSink receiver;

    ActivityRecreatorImpl(
            Set<PayloadEncoding> supportedEncodings,
            TransportSource provider,
            TransportSink receiver) {
        this.supportedEncodings = supportedEncodings;
        this.provider = provider;
        this.receiver = receiver;
    }

    @Override
    public <T> PayloadTransport<T> create(
            String name,
            Class<T> payloadType,
            PayloadEncoding encoding,
            PayloadConverter<T, byte[]> converter) {
        // An encoding outside the set raises IllegalArgumentException, and the message lists the
        // accepted encodings. The payloadType argument plays no part in the check or in the
        // transport that is built.
        if (supportedEncodings.contains(encoding)) {
            return new DefaultTransport<>(provider, name, encoding, converter, receiver);
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            encoding, supportedEncodings));
        }
    }
}
