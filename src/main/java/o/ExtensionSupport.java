/*
 * Abstract contract for protobuf extension handling: looking up an extension by field number,
 * reading and writing the extension field set of a message, parsing extension values from a reader
 * or a ByteString, and computing the size of and serializing entries.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.Writer;

import java.io.IOException;
import java.util.Map;

abstract class ExtensionSupport<T extends ExtensionFieldSet.FieldDescriptor<T>> {
    abstract int computeMapEntrySize(Map.Entry<?, ?> entry);

    abstract Object findExtensionByNumber(ExtensionLookup lookup, MessageModel message, int i);

    abstract ExtensionFieldSet<T> getExtensions(Object obj);

    abstract ExtensionFieldSet<T> getMutableExtensions(Object obj);

    abstract boolean hasExtensions(MessageModel message);

    abstract void makeImmutable(Object obj);

    abstract void parseFieldInto(FieldReader reader, Object obj, ExtensionLookup lookup, ExtensionFieldSet<T> fields) throws IOException;

    abstract void parseLengthDelimited(ByteString byteString, Object obj, ExtensionLookup lookup, ExtensionFieldSet<T> fields) throws IOException;

    /**
     * The UB argument and result carry an unknown-field builder of the handler's type through the
     * parse, so the caller receives the builder back.
     */
    abstract <UT, UB> UB parseFieldValue(Object obj, FieldReader reader, Object obj2, ExtensionLookup lookup, ExtensionFieldSet<T> fields, UB ub, UnknownFieldHandler<UT, UB> unknownFieldHandler) throws IOException;

    abstract void serializeEntry(Writer writer, Map.Entry<?, ?> entry) throws IOException;
}
