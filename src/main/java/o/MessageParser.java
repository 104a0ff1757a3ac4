package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parses from a reader or a ByteString; malformed input throws InvalidProtocolBufferException.
 */
public interface MessageParser<MessageType> {
    MessageType parseFrom(CodedReader reader, ExtensionSet extensions) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString byteString, ExtensionSet extensions) throws InvalidProtocolBufferException;
}
