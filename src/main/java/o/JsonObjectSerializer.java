/*
 * kotlinx.serialization serializer for JsonObject, built on a map serializer from String keys to
 * JsonElement values. write and read delegate to that map serializer, read wraps the map it gets,
 * and the KSerializer methods forward to these two static helpers. The nested descriptor reports
 * the JsonObject serial name but takes every other property from the map serializer's descriptor.
 * The serializer and its descriptor are each single shared instances with private constructors.
 */
package o;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.JsonObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;

public final class JsonObjectSerializer implements KSerializer<Object> {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    /**
     * getDescriptor returns this shared descriptor.
     */
    private static final SerialDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    private JsonObjectSerializer() {
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public static void write(Encoder encoder, JsonObject value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // The result is unused, but asJsonEncoder throws when the encoder does not belong to a
        // Json format, so writing is limited to Json.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        // A new map serializer is built on each call and writes the object's entries as key/value
        // pairs.
        BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }

    public static JsonObject read(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // As in write, this throws unless the decoder belongs to a Json format; the result itself
        // is not used.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        // The map read by the delegate is wrapped, so callers always get a JsonObject, never a
        // raw Map.
        return new JsonObject((Map) BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    @Override // kotlinx.serialization.KSerializer
    public Object deserialize(Decoder decoder) {
        return read(decoder);
    }

    @Override // kotlinx.serialization.KSerializer
    public void serialize(Encoder encoder, Object value) {
        // Throws ClassCastException if the value is not a JsonObject.
        write(encoder, (JsonObject) value);
    }

    /**
     * Presents itself as JsonObject by name but is structurally the String-to-JsonElement map
     * descriptor, so formats treat the object as a map.
     */
    static final class JsonObjectDescriptor implements SerialDescriptor {

        public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
        /**
         * Built once for the single instance; every method except getSerialName forwards to it.
         */
        private final SerialDescriptor delegate = BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), JsonElementSerializer.INSTANCE).getDescriptor();
        private static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";

        private JsonObjectDescriptor() {
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public String getSerialName() {
            // Only the name differs from the map descriptor, so kind, elements and nullability
            // stay those of the map.
            return SERIAL_NAME;
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public int getElementsCount() {
            // Element count, names and indexes come from the map descriptor, so they describe map
            // entries rather than fixed fields.
            return this.delegate.getElementsCount();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isElementOptional(int index) {
            return this.delegate.isElementOptional(index);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public SerialDescriptor getElementDescriptor(int index) {
            return this.delegate.getElementDescriptor(index);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isNullable() {
            return this.delegate.isNullable();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public List<Annotation> getAnnotations() {
            return this.delegate.getAnnotations();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public List<Annotation> getElementAnnotations(int index) {
            return this.delegate.getElementAnnotations(index);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public boolean isInline() {
            return this.delegate.isInline();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public String getElementName(int index) {
            return this.delegate.getElementName(index);
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public SerialKind getKind() {
            return this.delegate.getKind();
        }

        @Override // kotlinx.serialization.descriptors.SerialDescriptor
        public int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.delegate.getElementIndex(name);
        }
    }
}
