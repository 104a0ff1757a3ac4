/*
 * Holds a chat channel's id, name, custom type and cover URL as an immutable serializable value.
 * All four values must be non-null at construction and are read back only through getters.
 */
package com.app.dream11.chat;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatChannelInfo implements Serializable {
   /**
    * A fixed UID means deserialization doesn't depend on a computed one; changing it makes
    * instances serialized earlier unreadable.
    */
   private static final long serialVersionUID = 68745371989123L;
   public static final ChatChannelInfo.Companion Companion = new ChatChannelInfo.Companion((DefaultConstructorMarker)null);
   private final String id;
   private final String name;
   private final String customType;
   private final String coverUrl;

   public ChatChannelInfo(String id, String name, String customType, String coverUrl) {
      super();
      // Null for any argument throws immediately, so no getter ever returns null.
      Intrinsics.checkNotNullParameter(id, "");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(customType, "customType");
      Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
      this.id = id;
      this.name = name;
      this.customType = customType;
      this.coverUrl = coverUrl;
   }

   public final String getCoverUrl() {
      return this.coverUrl;
   }

   public final String getCustomType() {
      return this.customType;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
