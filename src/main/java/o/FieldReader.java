/*
 * Declares the reads a protocol-buffer field decoder offers: tag and field-number accessors, one
 * method per scalar wire type, list variants that take a caller-supplied list, and message, group
 * and map reads driven by a class or schema plus an extension lookup. Nearly every read can throw
 * IOException, so a caller must handle or propagate I/O failure at any step.
 */
package o;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface FieldReader {
    int readInt32() throws IOException;

    <T> T readMessage(Class<T> cls, ExtensionLookup lookup) throws IOException;

    <T> void mergeMessageField(T t, FieldSchema<T> schema, ExtensionLookup lookup) throws IOException;

    /**
     * In the protobuf format a repeated scalar may arrive packed or one element per tag, which is
     * why list reads take the whole list instead of returning one value.
     */
    void readInt32List(List<Integer> list) throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntryCodec.Metadata<K, V> metadata, ExtensionLookup lookup) throws IOException;

    /**
     * Java has no unsigned int, so uint32 values above Integer.MAX_VALUE come back as negative
     * ints.
     */
    int readUInt32() throws IOException;

    void readStringList(List<String> list) throws IOException;

    void readBytesList(List<ByteString> list) throws IOException;

    /**
     * Groups are the deprecated protobuf encoding for nested messages, which the Deprecated marks
     * on the group reads reflect.
     */
    @Deprecated
    <T> void readGroupList(List<T> list, FieldSchema<T> schema, ExtensionLookup lookup) throws IOException;

    boolean readBool() throws IOException;

    int getTag();

    @Deprecated
    <T> T readGroup(Class<T> cls, ExtensionLookup lookup) throws IOException;

    void readDoubleList(List<Double> list) throws IOException;

    int readEnum() throws IOException;

    void readUInt32List(List<Integer> list) throws IOException;

    /**
     * In protobuf, sint32 is zigzag-encoded, so small negative numbers stay short on the wire,
     * unlike int32.
     */
    int readSInt32() throws IOException;

    void readInt64List(List<Long> list) throws IOException;

    long readInt64() throws IOException;

    void readUInt64List(List<Long> list) throws IOException;

    String readString() throws IOException;

    void readFixed64List(List<Long> list) throws IOException;

    float readFloat() throws IOException;

    void readFloatList(List<Float> list) throws IOException;

    /**
     * fixed32 always takes four bytes on the wire whatever its magnitude; sfixed32 is the signed
     * form.
     */
    int readFixed32() throws IOException;

    void readEnumList(List<Integer> list) throws IOException;

    int readSFixed32() throws IOException;

    void readFixed32List(List<Integer> list) throws IOException;

    boolean skipField() throws IOException;

    /**
     * Eight-byte fixed-width counterpart of readFixed32.
     */
    long readFixed64() throws IOException;

    void readStringListRequireUtf8(List<String> list) throws IOException;

    int getFieldNumber() throws IOException;

    ByteString readBytes() throws IOException;

    <T> void mergeGroupField(T t, FieldSchema<T> schema, ExtensionLookup lookup) throws IOException;

    void readBoolList(List<Boolean> list) throws IOException;

    <T> void readMessageList(List<T> list, FieldSchema<T> schema, ExtensionLookup lookup) throws IOException;

    long readSFixed64() throws IOException;

    /**
     * Zigzag-decoded 64-bit counterpart of readSInt32.
     */
    long readSInt64() throws IOException;

    String readStringRequireUtf8() throws IOException;

    void readSFixed32List(List<Integer> list) throws IOException;

    void readSInt64List(List<Long> list) throws IOException;

    double readDouble() throws IOException;

    void readSInt32List(List<Integer> list) throws IOException;

    long readUInt64() throws IOException;

    void readSFixed64List(List<Long> list) throws IOException;
}
