package o;

import com.google.protobuf.ExtensionSchemaLite;

final class ExtensionSchemaHolder {
    private static final ProtoExtensionSchema<?> lite = new ExtensionSchemaLite();
    /**
     * Resolved once, when the class initializes, through reflection. It is null when that class is
     * absent or its constructor fails.
     */
    private static final ProtoExtensionSchema<?> full = loadFull();

    private static ProtoExtensionSchema<?> loadFull() {
        try {
            return (ProtoExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    static ProtoExtensionSchema<?> getLite() {
        return lite;
    }

    /**
     * Throws rather than return null, so callers never receive a missing schema.
     */
    static ProtoExtensionSchema<?> getFull() {
        ProtoExtensionSchema<?> schema = full;
        if (schema != null) {
            return schema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
