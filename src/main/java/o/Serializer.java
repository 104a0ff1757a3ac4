package o;

public abstract class Serializer {
    private static final PayloadEncoder encoder = PayloadEncoder.builder().configureWith(EncodingConfig.CONFIG).build();

    private Serializer() {
    }

    public abstract PackageDetails getPackageName();

    public static byte[] serialize(Object payload) {
        return encoder.encode(payload);
    }

}
