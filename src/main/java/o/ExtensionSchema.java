/*
 * Reads and writes protobuf extension fields of lite messages, as the ExtensionSchemaBase
 * specialisation keyed by GeneratedMessageLite.ExtensionDescriptor. On the parse side, parseValue,
 * parseMessageExtension and parseGroupExtension cast the extension object to GeneratedExtension
 * and store into the FieldHolder under its $values descriptor, while serializeExtension writes one
 * entry of that holder back to a Writer. A WireFormat.FieldType switch decides both the Reader
 * method that decodes a value and the Writer or SchemaUtil call that encodes it. Message and group
 * values get their Schema from SchemaRegistry by runtime class.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Reader;
import com.google.protobuf.Schema;
import com.google.protobuf.SchemaUtil;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Writer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ExtensionSchema extends ExtensionSchemaBase<GeneratedMessageLite.ExtensionDescriptor> {
    @Override
    boolean isInstance(MessageLite messageLite) {
        // Only ExtendableMessage carries an extensions holder; getExtensions and
        // getMutableExtensions cast without checking, so an object that fails this test makes them
        // throw ClassCastException.
        return messageLite instanceof GeneratedMessageLite.ExtendableMessage;
    }

    @Override
    FieldHolder<GeneratedMessageLite.ExtensionDescriptor> getExtensions(Object object) {
        // Reads the extensions field directly, and makeImmutable goes through this, whereas
        // getMutableExtensions obtains its holder from the message's invoke() instead.
        return ((GeneratedMessageLite.ExtendableMessage) object).extensions;
    }

    @Override
    FieldHolder<GeneratedMessageLite.ExtensionDescriptor> getMutableExtensions(Object object) {
        return ((GeneratedMessageLite.ExtendableMessage) object).invoke();
    }

    @Override
    void makeImmutable(Object object) {
        this.getExtensions(object).makeImmutable();
    }

    @Override
    <UT, UB> UB parseValue(Object containerMessage, Reader reader, Object extensionObject, ExtensionLookup extensionRegistryLite, FieldHolder<GeneratedMessageLite.ExtensionDescriptor> fieldHolder, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldHandler) throws IOException {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension) extensionObject;
        // number is the extension's invoke() value, handed to SchemaUtil below as the field number
        // when unknown enum values are recorded.
        int number = extension.invoke();
        // Packed repeated values arrive as a single length-delimited list.
        if (extension.$values.$values() && extension.$values.CampaignStorageManager$storage$2()) {
            ArrayList arrayList;
            // Only numeric, bool and enum types have list readers here; BYTES, STRING, GROUP and
            // MESSAGE reach the default and throw, because length-delimited values cannot share
            // one packed payload.
            switch (extension.CampaignStorageManager$storage$2()) {
                default: {
                    StringBuilder stringBuilder = new StringBuilder("Type cannot be packed: ");
                    stringBuilder.append(extension.$values.valueOf());
                    throw new IllegalStateException(stringBuilder.toString());
                }
                case DOUBLE: {
                    arrayList = new ArrayList();
                    reader.readDoubleList(arrayList);
                    break;
                }
                case FLOAT: {
                    arrayList = new ArrayList();
                    reader.readFloatList(arrayList);
                    break;
                }
                case INT64: {
                    arrayList = new ArrayList();
                    reader.readInt64List(arrayList);
                    break;
                }
                case UINT64: {
                    arrayList = new ArrayList();
                    reader.readUInt64List(arrayList);
                    break;
                }
                case INT32: {
                    arrayList = new ArrayList();
                    reader.readInt32List(arrayList);
                    break;
                }
                case FIXED64: {
                    arrayList = new ArrayList();
                    reader.readFixed64List(arrayList);
                    break;
                }
                case FIXED32: {
                    arrayList = new ArrayList();
                    reader.readFixed32List(arrayList);
                    break;
                }
                case BOOL: {
                    arrayList = new ArrayList();
                    reader.readBoolList(arrayList);
                    break;
                }
                case UINT32: {
                    arrayList = new ArrayList();
                    reader.readUInt32List(arrayList);
                    break;
                }
                case SFIXED32: {
                    arrayList = new ArrayList();
                    reader.readSFixed32List(arrayList);
                    break;
                }
                case SFIXED64: {
                    arrayList = new ArrayList();
                    reader.readSFixed64List(arrayList);
                    break;
                }
                case SINT32: {
                    arrayList = new ArrayList();
                    reader.readSInt32List(arrayList);
                    break;
                }
                case SINT64: {
                    arrayList = new ArrayList();
                    reader.readSInt64List(arrayList);
                    break;
                }
                case ENUM: {
                    arrayList = new ArrayList();
                    reader.readEnumList(arrayList);
                    // Enum numbers the descriptor's ah$a() lookup does not recognise are removed
                    // from the list and kept in the unknown fields returned, e.g. reading [1, 9]
                    // with only 1 known leaves [1] in the field and 9 among unknownFields.
                    unknownFields = (UB) SchemaUtil.filterUnknownEnumList(containerMessage, number, arrayList, extension.$values.ah$a(), unknownFields, unknownFieldHandler);
                    break;
                }
            }
            // The decoded list is stored with setField and the method returns at once, skipping
            // the single-value path and its repeated append.
            fieldHolder.setField(extension.$values, arrayList);
            return unknownFields;
        }
        Object value;
        // A single enum is read as int32 and kept as that Integer, so serializeExtension writes it
        // back with the same Writer call as INT32.
        if (extension.CampaignStorageManager$storage$2() == WireFormat.FieldType.ENUM) {
            int enumNumber = reader.readInt32();
            // An unrecognised number, say 9 when only 1 and 2 are known, is recorded through
            // storeUnknownEnum and the extension itself is left unset.
            if (extension.$values.ah$a().invoke(enumNumber) == null) {
                return SchemaUtil.storeUnknownEnum(containerMessage, number, enumNumber, unknownFields, unknownFieldHandler);
            }
            value = enumNumber;
        } else {
            switch (extension.CampaignStorageManager$storage$2()) {
                case DOUBLE: {
                    value = reader.readDouble();
                    break;
                }
                case FLOAT: {
                    value = reader.readFloat();
                    break;
                }
                case INT64: {
                    value = reader.readInt64();
                    break;
                }
                case UINT64: {
                    value = reader.readUInt64();
                    break;
                }
                case INT32: {
                    value = reader.readInt32();
                    break;
                }
                case FIXED64: {
                    value = reader.readFixed64();
                    break;
                }
                case FIXED32: {
                    value = reader.readFixed32();
                    break;
                }
                case BOOL: {
                    value = reader.readBool();
                    break;
                }
                case UINT32: {
                    value = reader.readUInt32();
                    break;
                }
                case SFIXED32: {
                    value = reader.readSFixed32();
                    break;
                }
                case SFIXED64: {
                    value = reader.readSFixed64();
                    break;
                }
                case SINT32: {
                    value = reader.readSInt32();
                    break;
                }
                case SINT64: {
                    value = reader.readSInt64();
                    break;
                }
                // Unreachable: ENUM is taken by the branch above before this switch runs.
                case ENUM: {
                    throw new IllegalStateException("Shouldn't reach here.");
                }
                case BYTES: {
                    value = reader.readBytes();
                    break;
                }
                case STRING: {
                    value = reader.readString();
                    break;
                }
                case GROUP: {
                    // When Instrument() is false and the holder already has a GeneratedMessageLite
                    // for this descriptor, the incoming group is merged into it in place, and the
                    // early return skips the setField at the end.
                    if (!extension.Instrument()) {
                        Object existing = fieldHolder.getField(extension.$values);
                        if (existing instanceof GeneratedMessageLite) {
                            Schema schema = SchemaRegistry.getInstance().schemaFor(existing);
                            // An immutable message is copied before it is merged into.
                            if (!((GeneratedMessageLite) existing).isMutable()) {
                                Object copy = schema.newInstance();
                                schema.mergeFrom(copy, existing);
                                fieldHolder.setField(extension.$values, copy);
                                existing = copy;
                            }
                            reader.mergeGroupField(existing, schema, extensionRegistryLite);
                            return unknownFields;
                        }
                    }
                    // With no existing message, or when Instrument() is true, a fresh group is
                    // parsed into an instance of the same class as extension.valueOf().
                    value = reader.readGroup(extension.valueOf().getClass(), extensionRegistryLite);
                    break;
                }
                case MESSAGE: {
                    // Same merge-in-place rule as GROUP, using mergeMessageField.
                    if (!extension.Instrument()) {
                        Object existing = fieldHolder.getField(extension.$values);
                        if (existing instanceof GeneratedMessageLite) {
                            Schema schema = SchemaRegistry.getInstance().schemaFor(existing);
                            // An immutable message is copied before it is merged into.
                            if (!((GeneratedMessageLite) existing).isMutable()) {
                                Object copy = schema.newInstance();
                                schema.mergeFrom(copy, existing);
                                fieldHolder.setField(extension.$values, copy);
                                existing = copy;
                            }
                            reader.mergeMessageField(existing, schema, extensionRegistryLite);
                            return unknownFields;
                        }
                    }
                    value = reader.readMessage(extension.valueOf().getClass(), extensionRegistryLite);
                    break;
                }
                default: {
                    value = null;
                    break;
                }
            }
        }
        // When Instrument() is true each parsed value is appended, so a second occurrence of the
        // field adds an element instead of overwriting or merging.
        if (extension.Instrument()) {
            fieldHolder.addRepeatedField(extension.$values, value);
            return unknownFields;
        }
        // Any existing GeneratedMessageLite was already merged above and returned, so here
        // existing is null or some other type; a non-null one is combined with the new value
        // through Internal.mergeMessage.
        switch (extension.CampaignStorageManager$storage$2()) {
            default: {
                break;
            }
            case GROUP: 
            case MESSAGE: {
                Object existing = fieldHolder.getField(extension.$values);
                if (existing == null) break;
                value = Internal.mergeMessage(existing, value);
                break;
            }
        }
        // Every other type overwrites the previous value, so when a non-repeated scalar occurs
        // twice the last one read wins.
        fieldHolder.setField(extension.$values, value);
        return unknownFields;
    }

    @Override
    int extensionNumber(Map.Entry<?, ?> entry) {
        // Map keys are ExtensionDescriptors, and the int returned is the same invoke() value the
        // serializer passes as field number to every Writer call.
        return ((GeneratedMessageLite.ExtensionDescriptor)entry.getKey()).invoke();
    }

    @Override
    void serializeExtension(Writer writer, Map.Entry<?, ?> entry) throws IOException {
        GeneratedMessageLite.ExtensionDescriptor descriptor = (GeneratedMessageLite.ExtensionDescriptor)entry.getKey();
        // The descriptor's $values() chooses the list writers below or the single-value writers
        // after this block, and entry.getValue() is cast to List or to a boxed type accordingly,
        // so a value of the wrong shape throws ClassCastException.
        if (descriptor.$values()) {
            // For numeric, bool and enum lists the descriptor's CampaignStorageManager$storage$2()
            // goes in as the last argument, the flag SchemaUtil's list writers use to choose
            // packed encoding; BYTES and STRING list writers take no such flag.
            switch (descriptor.valueOf()) {
                default: {
                    return;
                }
                case DOUBLE: {
                    SchemaUtil.writeDoubleList(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case FLOAT: {
                    SchemaUtil.writeFloatList(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case INT64: {
                    SchemaUtil.writeInt64List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case UINT64: {
                    SchemaUtil.writeUInt64List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case INT32: {
                    SchemaUtil.writeInt32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case FIXED64: {
                    SchemaUtil.writeFixed64List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case FIXED32: {
                    SchemaUtil.writeFixed32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case BOOL: {
                    SchemaUtil.writeBoolList(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case UINT32: {
                    SchemaUtil.writeUInt32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case SFIXED32: {
                    SchemaUtil.writeSFixed32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case SFIXED64: {
                    SchemaUtil.writeSFixed64List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case SINT32: {
                    SchemaUtil.writeSInt32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case SINT64: {
                    SchemaUtil.writeSInt64List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                // Enum lists hold Integer numbers and are written exactly like INT32 lists.
                case ENUM: {
                    SchemaUtil.writeInt32List(descriptor.invoke(), (List)entry.getValue(), writer, descriptor.CampaignStorageManager$storage$2());
                    return;
                }
                case BYTES: {
                    SchemaUtil.writeBytesList(descriptor.invoke(), (List)entry.getValue(), writer);
                    return;
                }
                case STRING: {
                    SchemaUtil.writeStringList(descriptor.invoke(), (List)entry.getValue(), writer);
                    return;
                }
                case GROUP: {
                    // The group Schema comes from the first element's class, so every element is
                    // expected to share it; a null or empty list writes nothing and never reaches
                    // get(0).
                    List<?> list = (List<?>)entry.getValue();
                    if (list != null && !list.isEmpty()) {
                        SchemaUtil.writeGroupList(descriptor.invoke(), (List)entry.getValue(), writer, SchemaRegistry.getInstance().schemaFor(list.get(0).getClass()));
                        return;
                    }
                    return;
                }
                // MESSAGE has no body, so it is the one case that leaves the switch and reaches
                // the message-list code below; every other case returns inside.
                case MESSAGE: 
            }
            List<?> list = (List<?>)entry.getValue();
            if (list == null) return;
            if (list.isEmpty()) return;
            // As for groups, element 0 picks the Schema for the whole list, e.g. a three-element
            // list is written with the schema of its first message for all three.
            Schema schema = SchemaRegistry.getInstance().schemaFor(list.get(0).getClass());
            SchemaUtil.writeMessageList(descriptor.invoke(), (List)entry.getValue(), writer, schema);
            return;
        }
        // Several Writer methods share a name and differ only in parameter type, so the Long or
        // Integer cast picks the overload: FIXED64 and INT32 both call
        // CampaignStorageManager$storage$2, with a Long and an Integer respectively.
        switch (descriptor.valueOf()) {
            default: {
                return;
            }
            case DOUBLE: {
                writer.writeDouble(descriptor.invoke(), (Double)entry.getValue());
                return;
            }
            case FLOAT: {
                writer.writeFloat(descriptor.invoke(), (Float)entry.getValue());
                return;
            }
            case INT64: {
                writer.Instrument(descriptor.invoke(), (Long)entry.getValue());
                return;
            }
            case UINT64: {
                writer.valueOf(descriptor.invoke(), (Long)entry.getValue());
                return;
            }
            case INT32: {
                writer.CampaignStorageManager$storage$2(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case FIXED64: {
                writer.CampaignStorageManager$storage$2(descriptor.invoke(), (Long)entry.getValue());
                return;
            }
            case FIXED32: {
                writer.invoke(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case BOOL: {
                writer.writeBool(descriptor.invoke(), (Boolean)entry.getValue());
                return;
            }
            case UINT32: {
                writer.ah$a(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case SFIXED32: {
                writer.valueOf(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case SFIXED64: {
                writer.$values(descriptor.invoke(), (Long)entry.getValue());
                return;
            }
            case SINT32: {
                writer.$values(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case SINT64: {
                writer.invoke(descriptor.invoke(), (Long)entry.getValue());
                return;
            }
            case ENUM: {
                writer.CampaignStorageManager$storage$2(descriptor.invoke(), (Integer)entry.getValue());
                return;
            }
            case BYTES: {
                writer.writeBytes(descriptor.invoke(), (ByteString)entry.getValue());
                return;
            }
            case STRING: {
                writer.writeString(descriptor.invoke(), (String)entry.getValue());
                return;
            }
            case GROUP: {
                writer.CampaignStorageManager$storage$2(descriptor.invoke(), entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                return;
            }
            // Only MESSAGE falls out of this switch to the write below; its schema comes from the
            // value's own class, so a null value throws NullPointerException.
            case MESSAGE: 
        }
        writer.valueOf(descriptor.invoke(), entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
    }

    @Override
    Object findExtensionByNumber(ExtensionLookup extensionRegistryLite, MessageLite messageLite, int number) {
        // Pure delegation; whatever the lookup returns is later cast to GeneratedExtension by the
        // parse methods.
        return extensionRegistryLite.findExtensionByNumber(messageLite, number);
    }

    @Override
    void parseMessageExtension(Reader reader, Object object, ExtensionLookup extensionRegistryLite, FieldHolder<GeneratedMessageLite.ExtensionDescriptor> fieldHolder) throws IOException {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension)object;
        // Unlike parseValue this never merges: the freshly read message replaces whatever the
        // holder had for the descriptor.
        Object message = reader.readMessage(extension.valueOf().getClass(), extensionRegistryLite);
        fieldHolder.setField(extension.$values, message);
    }

    @Override
    void parseGroupExtension(ByteString byteString, Object object, ExtensionLookup extensionRegistryLite, FieldHolder<GeneratedMessageLite.ExtensionDescriptor> fieldHolder) throws IOException {
        GeneratedMessageLite.GeneratedExtension extension = (GeneratedMessageLite.GeneratedExtension)object;
        // The group arrives as bytes, so a builder of the extension's type parses them from a
        // CodedInputStream, and buildPartial returns the result without the required-field check
        // that build would apply.
        MessageLite.Builder builder = extension.valueOf().newBuilderForType();
        CodedInputStream codedInput = byteString.newCodedInput();
        builder.mergeFrom(codedInput, extensionRegistryLite);
        fieldHolder.setField(extension.$values, builder.buildPartial());
        // checkLastTagWas(0) throws unless parsing stopped at end of input, meaning the bytes held
        // one message with no stray end-group tag; it runs after setField, so the value is already
        // stored when it throws.
        codedInput.checkLastTagWas(0);
    }
}
