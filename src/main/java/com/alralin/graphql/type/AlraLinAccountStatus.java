/*
 * Maps account status strings to enum constants, each holding the exact raw string it is sent and
 * received as. The static safeValueOf forwards to the Companion instance, which scans the
 * constants in declaration order and falls back to UNKNOWN__ when nothing matches, so an
 * unexpected value yields a constant rather than an error.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum AlraLinAccountStatus implements EnumValue {
  INITIATED("INITIATED"),
  ACTIVE("ACTIVE"),
  DEACTIVATED("DEACTIVATED"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private AlraLinAccountStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static AlraLinAccountStatus safeValueOf(String rawValue) {
    return Companion.safeValueOf(rawValue);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Matching is exact and case-sensitive: "active" finds nothing and yields UNKNOWN__, while
     * "UNKNOWN__" itself matches the last constant. A null argument is stopped by the null check
     * before the scan starts.
     */
    public final AlraLinAccountStatus safeValueOf(String rawValue) {
      AlraLinAccountStatus genApp;
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      AlraLinAccountStatus[] values = AlraLinAccountStatus.values();
      int i = 0;
      int length = values.length;
      while (true) {
        if (i < length) {
          genApp = values[i];
          if (Intrinsics.areEqual(genApp.getRawValue(), rawValue)) {
            break;
          }
          i++;
        } else {
          genApp = null;
          break;
        }
      }
      return genApp != null ? genApp : AlraLinAccountStatus.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
