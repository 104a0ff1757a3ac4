/*
 * Models a message carrying several uploaded files, built in one of three ways: as a pending
 * resend of an earlier message, as a pending send from create params, or from a JSON object. The
 * file list lives in _files and leaves the class only as copies, while the create params are kept
 * beside it and hidden once the sending status reports the message is from the server. toJson
 * writes both files and params, and the JSON constructor reads them back, a round trip that copy
 * relies on to duplicate a message.
 */
package com.sendbird.android.message;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.params.MultipleFilesMessageCreateParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sendbird.android.user.Sender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultipleFilesMessage extends BaseFileMessage {
    /**
     * Params used to send or resend; every constructor sets it, it is null when the JSON has no
     * "params" object, and the internal setter can replace it.
     */
    private MultipleFilesMessageCreateParams multipleFilesMessageCreateParams;

    @Override
    public String getRequestId() {
        return this.getReqId();
    }

    /**
     * Backing list of uploaded files, filled only by the resend and JSON constructors, so a
     * message built from params starts with none.
     */
    private final List<UploadedFileInfo> _files = new ArrayList<>();

    public final List<UploadedFileInfo> getFiles() {
        // Returns a fresh snapshot so callers cannot change the backing list.
        return CollectionsKt.toList(this._files);
    }

    @Override
    public MultipleFilesMessageCreateParams getMessageCreateParams() {
        // Null whenever isFromServer holds for the current sending status, otherwise the stored
        // params, which may themselves be null.
        return this.getSendingStatus().isFromServer$sendbird_release() ? null : this.multipleFilesMessageCreateParams;
    }

    @Override
    public boolean isResendable() {
        return super.isResendable();
    }

    @Override
    public boolean isAutoResendable$sendbird_release() {
        return super.isAutoResendable$sendbird_release();
    }

    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel targetChannel, MultipleFilesMessage originalMessage) {
        // Creates a new pending message with a fresh request id, the current time and the current
        // user as sender, handing the original to the base class.
        super(context, channelManager, targetChannel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), targetChannel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, (BaseMessage) originalMessage, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(targetChannel, "targetChannel");
        Intrinsics.checkNotNullParameter(originalMessage, "originalMessage");
        // Takes a snapshot of the original's file list, so later changes to either list do not
        // reach the other.
        this._files.addAll(CollectionsKt.toList(originalMessage.getFiles()));

        // Rebuild the create params from the original message's uploaded files.
        Iterable<UploadedFileInfo> files = originalMessage.getFiles();
        Collection<UploadableFileInfo> uploadableFiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (UploadedFileInfo info : files) {
            Iterable<Thumbnail> thumbnails = info.getThumbnails();
            Collection<ThumbnailSize> thumbnailSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(thumbnails, 10));
            for (Thumbnail thumbnail : thumbnails) {
                thumbnailSizes.add(new ThumbnailSize(thumbnail.getMaxWidth(), thumbnail.getMaxHeight()));
            }
            // Each uploaded file becomes an uploadable one pointing at its URL, with its size
            // boxed into an Integer; for example, a file with thumbnails bounded 200x200 and
            // 400x400 yields two ThumbnailSize entries with those bounds.
            uploadableFiles.add(new UploadableFileInfo(info.getUrl(), info.getFileName(), info.getFileType(), Integer.valueOf(info.getFileSize()), (List<ThumbnailSize>) thumbnailSizes));
        }
        this.multipleFilesMessageCreateParams = new MultipleFilesMessageCreateParams((List<UploadableFileInfo>) uploadableFiles);
    }

    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, BaseChannel channel, MultipleFilesMessageCreateParams params) {
        // No original message and no files yet; the caller's params are kept as given.
        super(context, channelManager, channel, ConstantsKt.generateRequestId(), System.currentTimeMillis(), Sender.Companion.toSender$sendbird_release(context.getCurrentUser(), channel.getCurrentUserRole$sendbird_release()), SendingStatus.PENDING, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(params, "params");
        this.multipleFilesMessageCreateParams = params;
    }

    public MultipleFilesMessage(SendbirdContext context, ChannelManager channelManager, JsonObject obj) {
        super(context, channelManager, obj, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(obj, "obj");
        // A missing "files" array is read as an empty list, leaving _files empty.
        Iterable<JsonObject> fileObjects = JsonObjectExtensionsKt.getAsJsonObjectList(obj, "files", CollectionsKt.emptyList());

        Collection<UploadedFileInfo> files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileObjects, 10));
        for (JsonObject fileObject : fileObjects) {
            files.add(new UploadedFileInfo(context, fileObject));
        }
        this._files.addAll(files);

        JsonObject it = JsonObjectExtensionsKt.getJsonObjectOrNull(obj, "params");
        MultipleFilesMessageCreateParams paramsFromPayload = null;
        if (it != null) {
            // The "params" object is turned back into create params with the shared Gson instance,
            // the same one toJson uses to write it.
            paramsFromPayload = (MultipleFilesMessageCreateParams)GsonHolder.INSTANCE.getGson().fromJson((JsonElement)it, MultipleFilesMessageCreateParams.class);
        }

        this.multipleFilesMessageCreateParams = paramsFromPayload;
    }

    public final MultipleFilesMessageCreateParams getMultipleFilesMessageCreateParams$sendbird_release() {
        return this.multipleFilesMessageCreateParams;
    }

    public final void setMultipleFilesMessageCreateParams$sendbird_release(MultipleFilesMessageCreateParams multipleFilesMessageCreateParams) {
        this.multipleFilesMessageCreateParams = multipleFilesMessageCreateParams;
    }

    @Override
    public JsonObject toJson$sendbird_release() {
        JsonObject jsonObject = super.toJson$sendbird_release();
        // Every serialization writes the type as a file message and sets is_multiple_files_message
        // to true.
        jsonObject.addProperty("type", MessageType.FILE_MESSAGE.getValue());
        jsonObject.addProperty("is_multiple_files_message", true);
        Iterable<UploadedFileInfo> files = this.getFiles();
        Collection<JsonObject> fileJsons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));

        for (UploadedFileInfo it : files) {
            fileJsons.add(it.toJson$sendbird_release());
        }

        // The files array is written only when non-empty, so a message with no files serializes
        // without the key and reads back with an empty list.
        JsonObjectExtensionsKt.addIfNotEmpty(jsonObject, "files", fileJsons);
        MultipleFilesMessageCreateParams it = this.multipleFilesMessageCreateParams;
        JsonElement paramsJson = it != null ? GsonHolder.INSTANCE.getGson().toJsonTree(it) : null;
        // Null params are left out, which the JSON constructor reads back as null params.
        JsonObjectExtensionsKt.addIfNonNull(jsonObject, "params", paramsJson);
        return jsonObject;
    }

    @Override
    public MultipleFilesMessage copy$sendbird_release() {
        // Extras are captured first and put into the new instance's map after the JSON round trip,
        // so the copy carries them whatever toJson writes.
        Map savedExtras = this.get_extras$sendbird_release();
        MultipleFilesMessage copied = new MultipleFilesMessage(this.getContext$sendbird_release(), this.getChannelManager$sendbird_release(), this.toJson$sendbird_release());
        copied.get_extras$sendbird_release().putAll(savedExtras);
        return copied;
    }
}
