/*
 * Analytics event named MlSoBaseUrlEmpty whose properties are the supported ABI list and the
 * native library directory, read from two suppliers. The suppliers themselves are stored rather
 * than their values, so getProperties reads them at call time. Equality, hashing and toString work
 * on the supplier objects.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;
import java.util.HashMap;
import java.util.Map;

public final class SoBaseUrlEmptyParams implements AnalyticsEvent {

  private final AbiListSupplier allSupportedAbis;
  private final LibDirSupplier nativeLibDirPath;

  public SoBaseUrlEmptyParams(final AbiListSupplier _allSupportedABIs,
      final LibDirSupplier _nativeLibDirPath) {
    // Null arguments are rejected here, so the other methods call the suppliers without null
    // checks.
    Intrinsics.checkNotNullParameter(_allSupportedABIs, "_allSupportedABIs");
    Intrinsics.checkNotNullParameter(_nativeLibDirPath, "_nativeLibDirPath");
    this.allSupportedAbis = _allSupportedABIs;
    this.nativeLibDirPath = _nativeLibDirPath;
  }

  @Override
  public Map<String, Object> getProperties() {
    // A new map is built on every call, so a caller can change it without affecting later calls.
    final Map<String, Object> $ =
        new HashMap<String, Object>();

    $.put("eventName", "MlSoBaseUrlEmpty");
    $.put("allSupportedABIs", this.allSupportedAbis.get());
    $.put("nativeLibDirPath", this.nativeLibDirPath.get());
    return $;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SoBaseUrlEmptyParams)) {
      return false;
    }
    final SoBaseUrlEmptyParams other =
        (SoBaseUrlEmptyParams) obj;
    // Intrinsics compares the supplier objects, not the values they return.
    if (!Intrinsics.areEqual(this.allSupportedAbis, other.allSupportedAbis)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.nativeLibDirPath, other.nativeLibDirPath)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same two fields that equals compares, so equal events hash alike.
    return this.allSupportedAbis.hashCode() * 31 + this.nativeLibDirPath.hashCode();
  }

  @Override
  public String toString() {
    final StringBuilder sb =
        new StringBuilder(
            "MlSoBaseUrlEmpty(");
    // Appends the suppliers' own toString output, not the values they supply.
    sb.append("_allSupportedABIs=").append(this.allSupportedAbis).append(", ");
    sb.append("_nativeLibDirPath=").append(this.nativeLibDirPath);
    sb.append(')');
    return sb.toString();
  }
}
