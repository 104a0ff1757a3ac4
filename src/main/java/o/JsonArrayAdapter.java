/*
 * Serializes kotlinx.serialization JsonArray values as a list of JsonElement through
 * ListSerializer(JsonElementSerializer), only within the Json format. The KSerializer methods
 * forward to the static write and read. The shared descriptor copies every property of the list
 * descriptor except the serial name, so formats see a list named
 * kotlinx.serialization.json.JsonArray.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonElementSerializersKt;

public final class JsonArrayAdapter implements KSerializer<JsonArray> {


    public static final JsonArrayAdapter INSTANCE = new JsonArrayAdapter();

    /**
     * One descriptor instance serves every use; getDescriptor returns it.
     */
    private static final SerialDescriptor descriptor = JsonArrayDescriptor.INSTANCE;

    private JsonArrayAdapter() {
    }

    // kotlinx.serialization.KSerializer
    @Override
    public JsonArray deserialize(Decoder decoder) {
        return read(decoder);
    }

    // kotlinx.serialization.KSerializer
    @Override
    public void serialize(Encoder encoder, JsonArray value) {
        write(encoder, value);
    }

    // kotlinx.serialization.KSerializer
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static void write(Encoder encoder, JsonArray value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Called only for its check: asJsonEncoder throws when the encoder is not a Json encoder,
        // and its result is unused.
        JsonElementSerializersKt.asJsonEncoder(encoder);
        BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).serialize(encoder, value);
    }

    public static JsonArray read(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Performs the same Json check as write before decoding; the decoded element list is then
        // wrapped as a JsonArray.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        return new JsonArray(BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).deserialize(decoder));
    }

    static final class JsonArrayDescriptor implements SerialDescriptor {

        /**
         * Assigned in the static block before serialName. The constructor never reads serialName,
         * so construction does not depend on that order.
         */
        public static final JsonArrayAdapter.JsonArrayDescriptor INSTANCE;

        // everything except the serial name comes from the list descriptor
        private final SerialDescriptor delegate;

        static {
            JsonArrayDescriptor obj = new JsonArrayDescriptor();
            INSTANCE = obj;
            serialName = "kotlinx.serialization.json.JsonArray";
        }

        private JsonArrayDescriptor() {
            // Built from the same list serializer as read and write, so the descriptor's element
            // structure matches the encoded data.
            delegate = BuiltinSerializersKt.ListSerializer(JsonElementSerializer.INSTANCE).getDescriptor();
        }

        @Override
        public String getSerialName() {
            return serialName;
        }

        @Override
        public int getElementsCount() {
            return delegate.getElementsCount();
        }

        @Override
        public boolean isElementOptional(int index) {
            return delegate.isElementOptional(index);
        }

        @Override
        public SerialDescriptor getElementDescriptor(int index) {
            return delegate.getElementDescriptor(index);
        }

        @Override
        public boolean isNullable() {
            return delegate.isNullable();
        }

        @Override
        public List<Annotation> getAnnotations() {
            return delegate.getAnnotations();
        }

        @Override
        public List<Annotation> getElementAnnotations(int index) {
            return delegate.getElementAnnotations(index);
        }

        @Override
        public boolean isInline() {
            return delegate.isInline();
        }

        @Override
        public String getElementName(int index) {
            return delegate.getElementName(index);
        }

        @Override
        public SerialKind getKind() {
            // Reports the list descriptor's kind, so formats treat a JsonArray as a list
            // structure.
            return delegate.getKind();
        }

        @Override
        public int getElementIndex(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return delegate.getElementIndex(name);
        }

        /**
         * Set once in the static block above; it is the only property not taken from the delegate.
         */
        private static final String serialName;


    }

}
