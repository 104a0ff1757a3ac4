/*
 * Builds the display state for a quoted reply inside a chat message. The constructor derives the
 * preview text, the sender label and the GIF-sticker flag once from the ReplyMessage. The getters
 * return those values, and they also work out two media checks fresh on each call. Unsupported
 * replies swap both the text and the sender for fixed resource strings. Touch gestures on the
 * quoted view go to the optional ReplyMessageHandler through a listener built in the constructor,
 * so a null handler drops them.
 */
package com.app.dream11.chat.viewmodels;
import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;

import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import o.Preconditions;
import app.ResourceProvider;
import com.google.common.base.Strings;

public final class ReplyToMessageVM {
    private final ReplyMessage replyToMessage;
    private final boolean isSentBySelf;
    private final ReplyMessageHandler replyMessageHandler;
    private final boolean messageHasGifSticker;
    private final String messageText;
    private final String senderName;
    private final ResourceProvider resourceProvider;
    private final IMessageViewTouchListener viewLongPressListener;

    public ReplyToMessageVM(ReplyMessage replyToMessage, boolean isSentBySelf, ResourceProvider resourceProvider, ReplyMessageHandler replyMessageHandler) {
        String str;
        // replyToMessage and resourceProvider must be non-null or these checks throw;
        // replyMessageHandler may be null, and the listener below allows for that.
        Intrinsics.checkParameterIsNotNull(replyToMessage, "replyToMessage");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.replyToMessage = replyToMessage;
        this.isSentBySelf = isSentBySelf;
        this.resourceProvider = resourceProvider;
        this.replyMessageHandler = replyMessageHandler;
        messageHasGifSticker = Intrinsics.areEqual(replyToMessage.getCustomType(), "GIF_STICKER_MESSAGE");
        // The branch order matters: the unsupported check comes before every type check, so an
        // unsupported image or sticker still gets the fallback resource string.
        if (!replyToMessage.isSupportedReplyMessage()) {
            str = resourceProvider.getString(2131887802, new Object[0]);
        } else if (isFileImageMessage()) {
            // An image with a null or empty caption gets a resource string after the prefix. With
            // a caption such as "Goal!", the text becomes the prefix, a space and "Goal!".
            if (Strings.isNullOrEmpty(replyToMessage.getMessage())) {
                str = "\ud83d\udcf7 " + resourceProvider.getString(2131887479, new Object[0]);
            } else {
                str = "\ud83d\udcf7 " + replyToMessage.getMessage();
            }
        } else if (messageHasGifSticker) {
            // One symbol is used when the media type equals the name of GPHContentType.gif; any
            // other media type, null included, gets the second symbol.
            String str2 = Intrinsics.areEqual(replyToMessage.getMediaType(), GPHContentType.gif.name()) ? "\ud83d\udcfd" : "\ud83d\udca5";
            str = str2 + " " + replyToMessage.getMessage();
        } else {
            str = replyToMessage.getMessage();
        }
        this.messageText = str;
        // Sender label: unsupported replies get one fixed resource string and own replies another.
        // Other replies use the team name from getSenderReply, which must then be non-null.
        this.senderName = !replyToMessage.isSupportedReplyMessage() ? this.resourceProvider.getString(2131886410, new Object[0]) : isSentBySelf ? this.resourceProvider.getString(2131887895, new Object[0]) : this.replyToMessage.getSenderReply().getTeamName();
        // Each callback reads the handler through the getter at call time and forwards only when
        // it is non-null. Long press and double tap pass the event on; a single click does not.
        this.viewLongPressListener = new IMessageViewTouchListener() {
            @Override
            public void onMessageLongPressed(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 != null) {
                    replyMessageHandler2.onReplyLongClicked(event);
                }
            }

            @Override
            public void onMessageDoubleTapped(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 != null) {
                    replyMessageHandler2.onReplyDoubleTapped(event);
                }
            }

            @Override
            public void onMessageSingleClicked(MotionEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ReplyMessageHandler replyMessageHandler2 = ReplyToMessageVM.this.getReplyMessageHandler();
                if (replyMessageHandler2 != null) {
                    replyMessageHandler2.onReplyMessageClicked();
                }
            }
        };
    }

    public final ReplyMessage getReplyToMessage() {
        return this.replyToMessage;
    }

    public final boolean isSentBySelf() {
        return this.isSentBySelf;
    }

    public final ReplyMessageHandler getReplyMessageHandler() {
        return this.replyMessageHandler;
    }

    public final boolean getMessageHasGifSticker() {
        return this.messageHasGifSticker;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    /**
     * Matches either of two custom-type strings. It runs from the constructor, so it may only read
     * replyToMessage, which is assigned before the call.
     */
    private final boolean isFileImageMessage() {
        return Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE_REPLY_MESSAGE") || Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE");
    }

    public final String getSenderName() {
        return this.senderName;
    }

    /**
     * True only for a supported, non-GIF reply with a non-empty media URL. For example, a
     * supported reply with URL "" gives false, and so does a GIF sticker with any URL.
     */
    public final boolean getHasImage() {
        String str = this.replyToMessage.getMediaUrl();
        boolean z = true;
        if ((str == null || str.length() == 0) || this.messageHasGifSticker || !this.replyToMessage.isSupportedReplyMessage()) {
            z = false;
        }
        return z;
    }

    /**
     * GIF stickers are shown through this flag rather than getHasImage, which excludes them, so
     * the two getters are never both true.
     */
    public final boolean getShouldShowGif() {
        return this.messageHasGifSticker && this.replyToMessage.isSupportedReplyMessage();
    }

    /**
     * Returns the raw media URL without any filtering, so it may be null or empty even when
     * neither media flag is true.
     */
    public final String getFilePath() {
        return this.replyToMessage.getMediaUrl();
    }

    public final IMessageViewTouchListener getViewLongPressListener() {
        return this.viewLongPressListener;
    }

    /**
     * Every method is reached only through viewLongPressListener, and only when a handler was
     * passed to the constructor.
     */
    public interface ReplyMessageHandler {
        void onReplyDoubleTapped(MotionEvent motionEvent);

        void onReplyLongClicked(MotionEvent motionEvent);

        void onReplyMessageClicked();
    }
}
