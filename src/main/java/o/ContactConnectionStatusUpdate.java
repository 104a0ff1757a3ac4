/*
 * Immutable value that pairs a connection status with a user GUID. Both are required at
 * construction, and equality and hashing use both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;

public final class ContactConnectionStatusUpdate {

  private final MyConnectionStatus socialConnectionStatus;

  private final String userGuid;

  public ContactConnectionStatusUpdate(MyConnectionStatus socialConnectionStatus,
      String userGuid) {
    // These checks throw before either field is assigned, so neither field is ever null and
    // hashCode can call hashCode on both without guarding.
    Intrinsics.checkNotNullParameter(socialConnectionStatus, "socialConnectionStatus");
    Intrinsics.checkNotNullParameter(userGuid, "userGuid");
    this.socialConnectionStatus = socialConnectionStatus;
    this.userGuid = userGuid;
  }

  public final MyConnectionStatus getSocialConnectionStatus() {
    return this.socialConnectionStatus;
  }

  public final String getUserGuid() {
    return this.userGuid;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ContactConnectionStatusUpdate)) {
      return false;
    }
    ContactConnectionStatusUpdate contactConnectionStatusUpdate = (ContactConnectionStatusUpdate) other;
    // The status is compared by identity with != rather than equals, while the GUID goes through a
    // null-tolerant equality check.
    if (this.socialConnectionStatus != contactConnectionStatusUpdate.socialConnectionStatus) {
      return false;
    }
    if (!Intrinsics.areEqual((Object) this.userGuid, (Object) contactConnectionStatusUpdate.userGuid)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines the two hashes in field order, status hash times 31 plus GUID hash, wrapping
    // silently on int overflow.
    int result = this.socialConnectionStatus.hashCode();
    return (result * 31) + this.userGuid.hashCode();
  }

  public String toString() {
    return "ContactConnectionStatusUpdate(socialConnectionStatus=" + this.socialConnectionStatus + ", userGuid=" + this.userGuid + ")";
  }
}
