/*
 * Holds a chat message as an immutable serializable value whose caption is derived once, at
 * construction. getMessageTextWithIcons builds the display text from that caption, with leading
 * text chosen by the message's custom type.
 */
package com.app.dream11.chat;

import com.app.dream11.chat.models.ChatMessageTypeSupportHelper;
import com.giphy.sdk.ui.GPHContentType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageInfo implements Serializable {
   private static final long serialVersionUID = 58745371746523L;
   public static final ChatMessageInfo.Companion Companion = new ChatMessageInfo.Companion((DefaultConstructorMarker)null);
   private final String id;
   private final String messageText;
   private final String messageCustomType;
   private final String messageData;
   /**
    * This is the only field that may be null; the constructor doesn't check it.
    */
   private final ChatSenderInfo messageSender;
   private final String caption;

    public ChatMessageInfo(String id, String messageText,String messageCustomType, String messageData,ChatSenderInfo messageSender) {
      Intrinsics.checkNotNullParameter(id, "");
      Intrinsics.checkNotNullParameter(messageText, "messageText");
      Intrinsics.checkNotNullParameter(messageCustomType, "messageCustomType");
      Intrinsics.checkNotNullParameter(messageData, "messageData");
      this.id = id;
      this.messageText = messageText;
      this.messageCustomType = messageCustomType;
      this.messageData = messageData;
      this.messageSender = messageSender;
      // For custom types the helper reports as file messages, the caption is extracted from
      // messageData; for all other types it is messageText itself.
      this.caption = ((ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType))
      ? ChatFeatureContants.extractFileMessageCaption(this.messageData, this.messageCustomType) : this.messageText);
   }

    // Bit 0x10 of defaultsMask leaves the sender out.
    public ChatMessageInfo(String id, String messageText, String messageCustomType, String messageData, ChatSenderInfo messageSender, int defaultsMask, DefaultConstructorMarker marker) {
      // Only bit 0x10 matters: a mask of 0x10 gives a null sender, while 0x0F keeps the given
      // sender.
      this(id, messageText, messageCustomType, messageData, (defaultsMask & 0x10) != 0 ? null : messageSender);
   }

   public final String getId() {
      return this.id;
   }

   public final String getMessageText() {
      return this.messageText;
   }

   public final String getMessageCustomType() {
      return this.messageCustomType;
   }

   public final String getMessageData() {
      return this.messageData;
   }

   public final ChatSenderInfo getMessageSender() {
      return this.messageSender;
   }
    public final String getMessageTextWithIcons() {
      StringBuilder b = new StringBuilder();
      // For file types, GIF stickers choose their leading text by comparing the media type in
      // messageData with the gif content type name. They then add a space and the caption.
      if (ChatMessageTypeSupportHelper.Companion.isSupportedFileMessageCustomTypes(this.messageCustomType)) {
         String mediaType;
         if (Intrinsics.areEqual(this.messageCustomType, "GIF_STICKER_MESSAGE")) {
            mediaType = ChatFeatureContants.extractGIFMessageMediaType(this.messageData);
            b.append(Intrinsics.areEqual(GPHContentType.gif.name(), mediaType)
                    ? "" : "");
            b.append(" ");
            b.append(this.caption);
         } else if (StringsKt.isBlank((CharSequence)this.caption)) {
            b.append("");
         } else {
            b.append("");
            b.append(this.caption);
         }
      } else {
         // For non-file types the caption equals messageText, so the result is the plain message
         // text.
         b.append(this.caption);
      }
      String text = b.toString();
      Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
      return text;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
