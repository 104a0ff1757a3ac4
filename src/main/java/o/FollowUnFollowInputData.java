/*
 * Carries the inputs for one follow or unfollow action as an immutable value: the social
 * connection, display and tracking details, the other user's id and type, a primary-button flag
 * and an optional callback. Each field has two accessors, a short one and a get-prefixed one, and
 * both read the same field. equals, hashCode and toString cover all eight fields, so two instances
 * built from the same arguments, including the same callback object, compare equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.app.dream11.core.service.graphql.api.type.UserType;

public final class FollowUnFollowInputData {
   private final SocialConnectionData socialConnectionData;
   private final String source;
   private final Integer position;
   private final String teamName;

   private final boolean isPrimaryButton;

   private final Integer id;
   private final UserType userType;
   private final FollowCallback callback;

   /**
    * Only socialConnectionData is required, and the flag is primitive; every other argument may be
    * null. teamName comes before source here while the fields declare source first, and both are
    * Strings, so swapped arguments still compile.
    */
   public FollowUnFollowInputData(SocialConnectionData socialConnectionData, String teamName, String source, Integer position, Integer id, UserType userType, boolean isPrimaryButton, FollowCallback callback) {
      // checkNotNull throws if the connection is null, which lets hashCode call its hashCode
      // unguarded.
      Intrinsics.checkNotNull(socialConnectionData, "socialConnectionData");
      this.socialConnectionData = socialConnectionData;
      this.teamName = teamName;
      this.source = source;
      this.position = position;
      this.id = id;

      this.userType = userType;
      this.isPrimaryButton = isPrimaryButton;
      this.callback = callback;
   }

   public final SocialConnectionData socialConnectionData() {
      return this.socialConnectionData;
   }

   public final String source() {
      return this.source;
   }

   public final Integer position() {
      return this.position;
   }

   public final String teamName() {
      return this.teamName;
   }

   public final boolean isPrimaryButton() {
      return this.isPrimaryButton;
   }

   public final Integer id() {
      return this.id;
   }

   public final UserType userType() {
      return this.userType;
   }

   public final FollowCallback callback() {
      return this.callback;
   }

   /** The same values under the names the follow button's presenter reads them by. */
   public final SocialConnectionData getConnection() {
      return this.socialConnectionData;
   }

   public final Integer getOtherUserId() {
      return this.id;
   }

   public final UserType getOtherUserType() {
      return this.userType;
   }

   public final Integer getSlotPosition() {
      return this.position;
   }

   public final String getSource() {
      return this.source;
   }

   /**
    * Returns teamName, since the presenter-facing title has no field of its own.
    */
   public final String getTitle() {
      return this.teamName;
   }

   public final FollowCallback getCallback() {
      return this.callback;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FollowUnFollowInputData)) {
         return false;
      } else {
         FollowUnFollowInputData data = (FollowUnFollowInputData)other;
         if (!Intrinsics.areEqual(this.socialConnectionData, data.socialConnectionData)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.source, (Object)data.source)) {
            return false;
         } else if (!Intrinsics.areEqual((Object)this.teamName, (Object)data.teamName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.position, data.position)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, data.id)) {
            return false;
         } else if (this.userType != data.userType) {
            return false;
         } else if (this.isPrimaryButton != data.isPrimaryButton) {
            return false;
         } else if (!Intrinsics.areEqual(this.callback, data.callback)) {
            return false;
         }
         return true;
      }
   }

   @Override
   public int hashCode() {
      int socialHash = this.socialConnectionData.hashCode();
      String teamName = this.teamName;
      int teamNameHash;
      // A null field adds 0 to the hash, in line with areEqual treating two nulls as equal.
      if (teamName == null) {
         teamNameHash = 0;
      } else {
         teamNameHash = teamName.hashCode();
      }

      String source = this.source;
      int sourceHash;
      if (source == null) {
         sourceHash = 0;
      } else {
         sourceHash = source.hashCode();
      }

      Integer position = this.position;
      int positionHash;
      if (position == null) {
         positionHash = 0;
      } else {
         positionHash = position.hashCode();
      }

      Integer id = this.id;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      UserType userType = this.userType;
      int userTypeHash;
      if (userType == null) {
         userTypeHash = 0;
      } else {
         userTypeHash = userType.hashCode();
      }

      int primaryHash = this.isPrimaryButton ? 1 : 0;

      FollowCallback callback = this.callback;
      int callbackHash = 0;
      if (callback != null) {
         callbackHash = callback.hashCode();
      }

      // Folds the parts in field order with the usual multiply-by-31 step, letting int overflow
      // wrap. Example with every part 0 except the flag true: the running value is 0 until
      // primaryHash adds 1, then the last step gives 1*31+0 = 31.
      return ((((((socialHash * 31 + teamNameHash) * 31 + sourceHash) * 31 + positionHash) * 31 + idHash) * 31 + userTypeHash) * 31 + primaryHash) * 31 + callbackHash;
   }

   @Override
   public String toString() {
      return "FollowUnFollowInputData(socialConnectionData=" + this.socialConnectionData + ", teamName=" + this.teamName + ", source=" + this.source + ", position=" + this.position + ", id=" + this.id + ", userType=" + this.userType + ", isPrimaryButton=" + this.isPrimaryButton + ", callback=" + this.callback + ")";
   }

   // Bit 0x40 defaults isPrimaryButton to true, bit 0x80 defaults callback to null.
   public FollowUnFollowInputData(SocialConnectionData socialConnectionData, String teamName, String source, Integer position, Integer id, UserType userType, boolean isPrimaryButton, FollowCallback callback, int defaults) {
      // Example: defaults 0xC0 ignores both passed values and yields isPrimaryButton true with no
      // callback; no other bits of the mask are read here.
      this(socialConnectionData, teamName, source, position, id, userType, (defaults & 0x40) != 0 ? true : isPrimaryButton, (defaults & 0x80) != 0 ? null : callback);
   }
}
