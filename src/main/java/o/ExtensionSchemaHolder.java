/*
 * Holds the two protobuf extension schemas: the lite one is built directly, and the full one is
 * created by reflection when the class loads. getFull throws only when the full schema could not
 * be loaded.
 */
package o;

import com.google.protobuf.ExtensionSchema;
import com.google.protobuf.ExtensionSchemaLite;

final class ExtensionSchemaHolder {
    private static final ExtensionSchema<?> lite = new ExtensionSchemaLite();
    private static final ExtensionSchema<?> full = loadFull();

    private static ExtensionSchema<?> loadFull() {
        try {
            // Any failure, such as the class missing from the classpath or its constructor
            // throwing, is caught and turned into null.
            return (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    static ExtensionSchema<?> getLite() {
        return lite;
    }

    static ExtensionSchema<?> getFull() {
        ExtensionSchema<?> schema = full;
        if (schema != null) {
            return schema;
        }
        // The loading failure is reported here, when the full schema is first requested, not when
        // the class loads.
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
}
