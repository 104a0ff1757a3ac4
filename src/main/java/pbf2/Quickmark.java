package pbf2;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class Quickmark {

  public interface TimelineEntryOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class Blob extends GeneratedMessageLite<Blob, Blob.Builder> implements MessageLiteOrBuilder {
    public static final int TL_DATA_FIELD_NUMBER = 1;
    private Timeline tlData_;
    public static final int TL_SIGNATURE_FIELD_NUMBER = 2;
    private ByteString tlSignature_ = ByteString.EMPTY;
    public static final int VERSION_FIELD_NUMBER = 3;
    private String version_ = "";
    private static final Blob DEFAULT_INSTANCE = new Blob();
    private static volatile Parser<Blob> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<Blob, Blob.Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(Blob.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
        this();
      }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Blob();
        }
        case NEW_BUILDER: {
          return new Builder((byte) 0);
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{"bitField0_", "tlData_", "tlSignature_", "version_"};
          String __info = "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000\u0002\n\u0003\u0208";
          return (Object) GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, __info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Blob> parser = PARSER;
          if (parser == null) {
            synchronized (Blob.class) {
              parser = PARSER;
              if (parser == null) {
                parser = (Parser<Blob>) new GeneratedMessageLite.DefaultInstanceBasedParser<Blob>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return (Object) parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private int bitField0_;

    public boolean hasTlData() {
      return ((bitField0_ & 0x1) != 0);
    }

    public Timeline getTlData() {
      return this.tlData_ == null ? Timeline.getDefaultInstance() : this.tlData_;
    }

    private void setTlData(Timeline tlData_) {
      this.tlData_ = tlData_;
      bitField0_ |= 0x1;
    }

    // Merges into the current value, or takes the given one when none is set
    private void mergeTlData(Timeline tlData_) {
      if (this.tlData_ != null && this.tlData_ != Timeline.getDefaultInstance()) {
        this.tlData_ = (Timeline) (Timeline.newBuilder(this.tlData_).mergeFrom(tlData_).buildPartial());
      } else {
        this.tlData_ = tlData_;
      }

      bitField0_ |= 0x1;
    }

    private void clearTlData() {
      this.tlData_ = null;
      bitField0_ &= ~0x1;
    }

    public ByteString getTlSignature() {
      return tlSignature_;
    }

    private void setTlSignature(ByteString value) {
      this.tlSignature_ = value;
    }

    private void clearTlSignature() {

      this.tlSignature_ = getDefaultInstance().getTlSignature();
    }

    public String getVersion() {
      return this.version_;
    }

    public ByteString getVersionBytes() {
      return ByteString.copyFromUtf8(version_);
    }

    private void setVersion(String value) {
      this.version_ = value;
    }

    private void clearVersion() {

      this.version_ = getDefaultInstance().getVersion();
    }

    private void setVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
    }

    public static Blob parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blob parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blob parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blob parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blob parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blob parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blob parseFrom(InputStream input) throws IOException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blob parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blob parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Blob parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blob parseFrom(CodedInputStream input) throws IOException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blob parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Blob) GeneratedMessageLite.<Blob>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Blob.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Blob prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Blob getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Blob> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(Blob.class, DEFAULT_INSTANCE);
    }
  }

  public static final class Timeline extends GeneratedMessageLite<Timeline, Timeline.Builder> implements MessageLiteOrBuilder {
    public static final int ENTRY_LIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList<TimelineEntry> entryList_ = emptyProtobufList();
    public static final int EXPIRATION_DATE_FIELD_NUMBER = 3;
    private int expirationDate_;
    public static final int ISSUED_AT_FIELD_NUMBER = 4;
    private int issuedAt_;
    public static final int SERVER_VERSION_FIELD_NUMBER = 5;
    private String serverVersion_ = "";
    public static final int TIMELINE_HASH_FIELD_NUMBER = 6;
    private String timelineHash_ = "";
    public static final int TIMELINE_FETCH_INTERVAL_FIELD_NUMBER = 7;
    private int timelineFetchInterval_;
    public static final int REUSE_PREVIOUS_TIMELINE_FIELD_NUMBER = 8;
    private boolean reusePreviousTimeline_;
    private static final Timeline DEFAULT_INSTANCE = new Timeline();
    private static volatile Parser<Timeline> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<Timeline, Timeline.Builder> implements MessageLiteOrBuilder {
      private Builder() {
        super(Timeline.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
        this();
      }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Timeline();
        }
        case NEW_BUILDER: {
          return new Builder((byte) 0);
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{"entryList_", Quickmark.TimelineEntry.class, "expirationDate_", "issuedAt_", "serverVersion_", "timelineHash_", "timelineFetchInterval_", "reusePreviousTimeline_"};
          String __info = "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0001\u0000\u0001\u001b\u0003\u000b\u0004\u000b\u0005\u0208\u0006\u0208\u0007\u000b\b\u0007";
          return (Object) GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, __info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Timeline> parser = PARSER;
          if (parser == null) {
            synchronized (Timeline.class) {
              parser = PARSER;
              if (parser == null) {
                parser = (Parser<Timeline>) new GeneratedMessageLite.DefaultInstanceBasedParser<Timeline>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return (Object) parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public List<TimelineEntry> getEntryListList() {
      return this.entryList_;
    }

    public List<? extends TimelineEntryOrBuilder> getEntryListOrBuilderList() {
      return this.entryList_;
    }

    public int getEntryListCount() {
      return this.entryList_.size();
    }

    public TimelineEntry getEntryList(int index) {
      return (TimelineEntry) this.entryList_.get(index);
    }

    public TimelineEntryOrBuilder getEntryListOrBuilder(int index) {
      return (TimelineEntryOrBuilder) this.entryList_.get(index);
    }

    private void ensureEntryListIsMutable() {
      Internal.ProtobufList<TimelineEntry> tmp = this.entryList_;
      if (!tmp.isModifiable()) {
        this.entryList_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setEntryList(int index, TimelineEntry value) {
      ensureEntryListIsMutable();
      this.entryList_.set(index, value);
    }

    private void addEntryList(TimelineEntry value) {
      ensureEntryListIsMutable();
      this.entryList_.add(value);
    }

    private void addEntryList(int index, TimelineEntry value) {
      ensureEntryListIsMutable();
      this.entryList_.add(index, value);
    }

    private void addAllEntryList(Iterable<? extends TimelineEntry> values) {
      ensureEntryListIsMutable();
      AbstractMessageLite.addAll(values, this.entryList_);
    }

    private void clearEntryList() {
      this.entryList_ = emptyProtobufList();
    }

    private void removeEntryList(int index) {
      ensureEntryListIsMutable();
      this.entryList_.remove(index);
    }

    public int getExpirationDate() {
      return this.expirationDate_;
    }

    private void setExpirationDate(int value) {
      this.expirationDate_ = value;
    }

    private void clearExpirationDate() {

      this.expirationDate_ = 0;
    }

    public int getIssuedAt() {
      return this.issuedAt_;
    }

    private void setIssuedAt(int value) {
      this.issuedAt_ = value;
    }

    private void clearIssuedAt() {

      this.issuedAt_ = 0;
    }

    public String getServerVersion() {
      return this.serverVersion_;
    }

    public ByteString getServerVersionBytes() {
      return ByteString.copyFromUtf8(serverVersion_);
    }

    private void setServerVersion(String value) {
      this.serverVersion_ = value;
    }

    private void clearServerVersion() {

      this.serverVersion_ = getDefaultInstance().getServerVersion();
    }

    private void setServerVersionBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      serverVersion_ = value.toStringUtf8();
    }

    public String getTimelineHash() {
      return this.timelineHash_;
    }

    public ByteString getTimelineHashBytes() {
      return ByteString.copyFromUtf8(timelineHash_);
    }

    private void setTimelineHash(String value) {
      this.timelineHash_ = value;
    }

    private void clearTimelineHash() {

      this.timelineHash_ = getDefaultInstance().getTimelineHash();
    }

    private void setTimelineHashBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      timelineHash_ = value.toStringUtf8();
    }

    public int getTimelineFetchInterval() {
      return this.timelineFetchInterval_;
    }

    private void setTimelineFetchInterval(int value) {
      this.timelineFetchInterval_ = value;
    }

    private void clearTimelineFetchInterval() {

      this.timelineFetchInterval_ = 0;
    }

    public boolean getReusePreviousTimeline() {
      return this.reusePreviousTimeline_;
    }

    private void setReusePreviousTimeline(boolean value) {
      this.reusePreviousTimeline_ = value;
    }

    private void clearReusePreviousTimeline() {

      this.reusePreviousTimeline_ = false;
    }

    public static Timeline parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timeline parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Timeline parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timeline parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Timeline parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Timeline parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Timeline parseFrom(InputStream input) throws IOException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Timeline parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timeline parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Timeline parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Timeline parseFrom(CodedInputStream input) throws IOException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Timeline parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Timeline) GeneratedMessageLite.<Timeline>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Timeline.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Timeline prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Timeline getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Timeline> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(Timeline.class, DEFAULT_INSTANCE);
    }
  }

  public static final class TimelineEntry extends GeneratedMessageLite<TimelineEntry, TimelineEntry.Builder> implements TimelineEntryOrBuilder {
    public static final int SURFACE_DATA_FIELD_NUMBER = 1;
    private ByteString surfaceData_ = ByteString.EMPTY;
    public static final int DISPLAY_DURATION_FIELD_NUMBER = 2;
    private int displayDuration_;
    private static final TimelineEntry DEFAULT_INSTANCE = new TimelineEntry();
    private static volatile Parser<TimelineEntry> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<TimelineEntry, TimelineEntry.Builder> implements TimelineEntryOrBuilder {
      private Builder() {
        super(TimelineEntry.DEFAULT_INSTANCE);
      }

      Builder(byte b) {
        this();
      }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TimelineEntry();
        }
        case NEW_BUILDER: {
          return new Builder((byte) 0);
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{"surfaceData_", "displayDuration_"};
          String __info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\u000b";
          return (Object) GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, __info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<TimelineEntry> parser = PARSER;
          if (parser == null) {
            synchronized (TimelineEntry.class) {
              parser = PARSER;
              if (parser == null) {
                parser = (Parser<TimelineEntry>) new GeneratedMessageLite.DefaultInstanceBasedParser<TimelineEntry>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return (Object) parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    public ByteString getSurfaceData() {
      return surfaceData_;
    }

    private void setSurfaceData(ByteString value) {
      this.surfaceData_ = value;
    }

    private void clearSurfaceData() {

      this.surfaceData_ = TimelineEntry.getDefaultInstance().getSurfaceData();
    }

    public int getDisplayDuration() {
      return this.displayDuration_;
    }

    private void setDisplayDuration(int value) {
      this.displayDuration_ = value;
    }

    private void clearDisplayDuration() {

      this.displayDuration_ = 0;
    }

    public static TimelineEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TimelineEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimelineEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TimelineEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimelineEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TimelineEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TimelineEntry parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TimelineEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TimelineEntry parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TimelineEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TimelineEntry parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TimelineEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.<TimelineEntry>parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (TimelineEntry.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TimelineEntry prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TimelineEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<TimelineEntry> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(TimelineEntry.class, DEFAULT_INSTANCE);
    }
  }
}
