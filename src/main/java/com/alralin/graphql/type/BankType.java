/*
 * Maps the raw strings of a GraphQL enum to constants; safeValueOf turns a raw string into a
 * constant and falls back to UNKNOWN__ when nothing matches.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum BankType implements EnumValue {
  POPULAR("POPULAR"),
  OTHERS("OTHERS"),
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  BankType(String rawValue) {
    this.rawValue = rawValue;
  }

  /** Kotlin callers call the companion's lookup on the type itself. */
  public static BankType safeValueOf(String rawValue) {
    return Companion.safeValueOf(rawValue);
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Scans values() in declaration order and stops at the first exact, case-sensitive match:
     * "OTHERS" gives OTHERS, "others" gives UNKNOWN__, and a null argument throws before the scan.
     */
    public final BankType safeValueOf(String rawValue) {
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      BankType[] types = BankType.values();
      BankType result = null;
      int index = 0;
      int count = types.length;
      while (index != count) {
        BankType v = types[index];
        index++;
        if (Intrinsics.areEqual(v.getRawValue(), rawValue)) {
          result = v;
          break;
        }
      }
      return result == null ? BankType.UNKNOWN__ : result;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
