/*
 * Immutable value holding an OS release, an OS code name and a rooted flag. It rejects null
 * strings in the constructor and implements value-based equals, hashCode and toString.
 */
package core;

final class SessionUserImpl extends SessionInfo.SessionUser {

  private final String osRelease;
  private final String osCodeName;
  private final boolean isRooted;

  SessionUserImpl(String osRelease, String osCodeName, boolean isRooted) {
    if (osRelease == null) {
      throw new NullPointerException("Null osRelease");
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      throw new NullPointerException("Null osCodeName");
    }
    this.osCodeName = osCodeName;
    this.isRooted = isRooted;
  }

  @Override
  public String getOsRelease() {
    return osRelease;
  }

  @Override
  public String getOsCodeName() {
    return osCodeName;
  }

  @Override
  public boolean isRooted() {
    return isRooted;
  }

  @Override
  public String toString() {
    return "OsData{"
        + "osRelease=" + osRelease + ", "
        + "osCodeName=" + osCodeName + ", "
        + "isRooted=" + isRooted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SessionUser and compares through its getters, so a different implementation with
    // the same three values counts as equal.
    if (o instanceof SessionInfo.SessionUser) {
      SessionInfo.SessionUser that = (SessionInfo.SessionUser) o;
      return (this.osRelease.equals(that.getOsRelease()))
           && (this.osCodeName.equals(that.getOsCodeName()))
           && (this.isRooted == that.isRooted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying by 1000003 and XORing, with the boolean as 1231 or 1237,
    // covering the same three fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.osRelease.hashCode();
    h$ *= 1000003;
    h$ ^= this.osCodeName.hashCode();
    h$ *= 1000003;
    h$ ^= this.isRooted ? 1231 : 1237;
    return h$;
  }

}
