/*
 * The parser contract: it builds a MessageType from a CodedInputStream or a ByteString using the
 * given extension registry, and throws InvalidProtocolBufferException on malformed input.
 */
package o;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageParser<MessageType> {
    MessageType parseFrom(CodedInputStream reader, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString byteString, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException;
}
