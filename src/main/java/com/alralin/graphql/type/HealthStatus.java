package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

/**
 * Values the server adds later fall into UNKNOWN__ instead of failing the lookup.
 */
public enum HealthStatus implements EnumValue {
  DOWN("DOWN"),
  UP("UP"),
  FLUCTUATING("FLUCTUATING"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private HealthStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static HealthStatus safeValueOf(String rawValue) {
    return Companion.safeValueOf(rawValue);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * This is a linear, exact-match search over values(). An unmatched string returns UNKNOWN__
     * and a null string is rejected.
     */
    public final HealthStatus safeValueOf(String rawValue) {
      HealthStatus genApp;
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      HealthStatus[] values = HealthStatus.values();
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
      return genApp != null ? genApp : HealthStatus.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
