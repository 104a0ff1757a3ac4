/*
 * Turns server data and local creation parameters into message objects. Incoming data arrives
 * either as a JSON object plus channel identity or as a received command. Both paths reduce to a
 * type string, which MessageType resolves and a private switch maps to UserMessage, FileMessage,
 * MultipleFilesMessage or AdminMessage. Unrecognized input yields null rather than an exception,
 * but an unhandled resolved type throws. Other methods build messages locally from create
 * parameters, from an existing message for another channel, or from scheduled-message parameters.
 * The outer class's static methods forward to the single stateless Companion.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.sendbird.android.params.ScheduledBaseMessageCreateParams;
import com.sendbird.android.params.ScheduledFileMessageCreateParams;
import com.sendbird.android.params.ScheduledUserMessageCreateParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFactory {
    public static final Companion Companion = new Companion(null);

    /**
     * Forwards to the Companion's JSON overload, which writes into obj and may return null.
     */
    public static final BaseMessage createMessage$sendbird_release(SendbirdContext context,
                                                                   ChannelManager channelManager,
                                                                   JsonObject obj,
                                                                   String channelUrl,
                                                                   ChannelType channelType) {
        return Companion.createMessage$sendbird_release(context, channelManager, obj, channelUrl, channelType);
    }

    /** The name the SDK's Kotlin callers use for the two factory methods above and below. */
    public static BaseMessage createMessage(SendbirdContext context, ChannelManager channelManager, JsonObject obj,
                                            String channelUrl, ChannelType channelType) {
        return Companion.createMessage$sendbird_release(context, channelManager, obj, channelUrl, channelType);
    }

    /**
     * Returns null for any command that is not a ReceiveSBCommand, and for a null command, since
     * command itself is never null-checked.
     */
    public static BaseMessage createMessage(SendbirdContext context, ChannelManager channelManager, Command command) {
        return Companion.createMessage$sendbird_release(context, channelManager, command);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes the channel identity into the payload and then dispatches on its "type" field.
         * The caller's JsonObject is changed in place, and addProperty replaces any existing
         * channel_url or channel_type.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext context,
                                                                ChannelManager channelManager,
                                                                JsonObject obj,
                                                                String channelUrl,
                                                                ChannelType channelType) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(obj, "obj");
            Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");

            obj.addProperty("channel_url", channelUrl);
            String str;
            // A null channel type, or one whose value is null, falls back to the group type, so a
            // call with channelType null writes ChannelType.GROUP's value.
            if (channelType == null || (str = channelType.getValue()) == null) {
                str = ChannelType.GROUP.getValue();
            }
            obj.addProperty("channel_type", str);

            // A missing type is logged at dev level and yields null; the channel fields written
            // above still stay in the caller's object.
            String messageTypeStr = JsonObjectExtensionsKt.getStringOrNull(obj, "type");
            if (messageTypeStr == null) {
                Logger.dev("createMessage() with unknown message type : " + obj);
                return null;
            }

            return createMessage$sendbird_release(context,
                    channelManager,
                    messageTypeStr,
                    obj);
        }

        /**
         * The command type's enum name becomes the type string, so if MessageType.from does not
         * recognize that name the result is null.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext context,
                                                                ChannelManager channelManager,
                                                                Command command) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");

            if (!(command instanceof ReceiveSBCommand)) {
                return null;
            }

            ReceiveSBCommand receiveSBCommand = (ReceiveSBCommand)command;

            BaseMessage baseMessage = createMessage$sendbird_release(context,
                    channelManager,
                    receiveSBCommand.getCommandType().name(),
                    receiveSBCommand.getJson$sendbird_release());
            // SUCCEEDED is set only on this command path; the JSON path leaves the sending status
            // to whatever the message constructor chose.
            if (baseMessage != null) {
                baseMessage.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
            }

            return baseMessage;
        }

        /**
         * Resolves the string through MessageType.from; an unknown string is logged as discarded
         * and returns null before reaching the switch.
         */
        public final BaseMessage createMessage$sendbird_release(SendbirdContext context,
                                                                ChannelManager channelManager,
                                                                String messageType,
                                                                JsonObject payload) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(messageType, "messageType");
            Intrinsics.checkNotNullParameter(payload, "payload");

            MessageType msgType = MessageType.Companion.from(messageType);
            if (msgType == null) {
                Logger.dev("Discard a command: " + messageType);
                return null;
            }

            return createMessage(context, channelManager, msgType, payload);
        }

        /**
         * msgType is non-null here because every caller checks it first. Only user, file and admin
         * types have cases, and any other MessageType constant that reaches this switch throws
         * NoWhenBranchMatchedException instead of returning null.
         */
        private BaseMessage createMessage(SendbirdContext context,
                                          ChannelManager channelManager,
                                          MessageType msgType,
                                          JsonObject payload) {
            BaseMessage baseMessage;
            switch (msgType) {
                case USER_MESSAGE:
                    baseMessage = new UserMessage(context, channelManager, payload);
                    break;
                case FILE_MESSAGE:
                    JsonArray files = JsonObjectExtensionsKt.getJsonArrayOrNull(payload, "files");
                    boolean isMultipleFiles = JsonObjectExtensionsKt.getBooleanOrDefault(payload, "is_multiple_files_message", false);
                    // A file payload becomes MultipleFilesMessage when its files array has two or
                    // more entries or the is_multiple_files_message flag is true. One file with
                    // the flag absent gives FileMessage. An empty or missing array with the flag
                    // true still gives MultipleFilesMessage.
                    if ((files != null && files.size() >= 2) || isMultipleFiles) {
                        baseMessage = new MultipleFilesMessage(context, channelManager, payload);
                    } else {
                        baseMessage = new FileMessage(context, channelManager, payload);
                    }
                    break;
                case ADMIN_MESSAGE:
                    baseMessage = new AdminMessage(context, channelManager, payload);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return baseMessage;
        }

        /**
         * The three createPendingMessage overloads build a message of the kind matching the params
         * class for the given channel. Java picks the overload from the declared type of params at
         * compile time, not from its runtime class.
         */
        public final UserMessage createPendingMessage$sendbird_release(UserMessageCreateParams params,
                                                                       SendbirdContext context,
                                                                       ChannelManager channelManager,
                                                                       BaseChannel channel) {
            // The check label is "<this>", so a null params is reported under that name rather
            // than "params".
            Intrinsics.checkNotNullParameter(params, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(channel, "channel");

            return new UserMessage(context, channelManager, channel, params);
        }

        public final FileMessage createPendingMessage$sendbird_release(FileMessageCreateParams params,
                                                                       SendbirdContext context,
                                                                       ChannelManager channelManager,
                                                                       BaseChannel channel) {
            Intrinsics.checkNotNullParameter(params, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(channel, "channel");

            return new FileMessage(context, channelManager, channel, params);
        }

        public final MultipleFilesMessage createPendingMessage$sendbird_release(MultipleFilesMessageCreateParams params,
                                                                       SendbirdContext context,
                                                                       ChannelManager channelManager,
                                                                       BaseChannel channel) {
            Intrinsics.checkNotNullParameter(params, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(channel, "channel");

            return new MultipleFilesMessage(context, channelManager, channel, params);
        }

        /**
         * The createCopiedPendingMessage overloads build a new message of the same kind from an
         * existing one, aimed at targetChannel. As with the pending overloads, the declared type
         * of message picks which constructor runs.
         */
        public final UserMessage createCopiedPendingMessage$sendbird_release(UserMessage message,
                                                                             SendbirdContext context,
                                                                             ChannelManager channelManager,
                                                                             BaseChannel targetChannel) {
            Intrinsics.checkNotNullParameter(message, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(targetChannel, "targetChannel");

            return new UserMessage(context, channelManager, targetChannel, message);
        }

        public final FileMessage createCopiedPendingMessage$sendbird_release(FileMessage message,
                                                                             SendbirdContext context,
                                                                             ChannelManager channelManager,
                                                                             BaseChannel targetChannel) {
            Intrinsics.checkNotNullParameter(message, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(targetChannel, "targetChannel");

            return new FileMessage(context, channelManager, targetChannel, message);
        }

        public final MultipleFilesMessage createCopiedPendingMessage$sendbird_release(MultipleFilesMessage message,
                                                                             SendbirdContext context,
                                                                             ChannelManager channelManager,
                                                                             BaseChannel targetChannel) {
            Intrinsics.checkNotNullParameter(message, "<this>");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(targetChannel, "targetChannel");

            return new MultipleFilesMessage(context, channelManager, targetChannel, message);
        }

        /**
         * Dispatches on the runtime class of params. Scheduled user and file params are handled,
         * and any other subclass of ScheduledBaseMessageCreateParams throws
         * NoWhenBranchMatchedException. The group channel is passed where the constructors take a
         * BaseChannel, and no sending status is set here.
         */
        public final BaseMessage createScheduledMessage(SendbirdContext context,
                ChannelManager channelManager,
                GroupChannel channel,
                ScheduledBaseMessageCreateParams params) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(channelManager, "channelManager");
            Intrinsics.checkNotNullParameter(channel, "channel");
            Intrinsics.checkNotNullParameter(params, "params");

            BaseMessage msg;
            if (params instanceof ScheduledUserMessageCreateParams) {
                msg = new UserMessage(context, channelManager, (BaseChannel) channel, (ScheduledUserMessageCreateParams) params);
            } else if (params instanceof ScheduledFileMessageCreateParams) {
                msg = new FileMessage(context, channelManager, (BaseChannel) channel, (ScheduledFileMessageCreateParams) params);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return msg;
        }
    }
}
