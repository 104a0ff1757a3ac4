/*
 * Maps provider strings to BANK, PSP or UNKNOWN__; the static safeValueOf delegates to the single
 * Companion instance created when the enum class initializes.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum Provider implements EnumValue {
  BANK("BANK"),
  PSP("PSP"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private Provider(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static Provider safeValueOf(String rawValue) {
    return Companion.safeValueOf(rawValue);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * A linear, exact-match scan over values(): "BANK" yields BANK, while "bank" yields UNKNOWN__.
     * A null argument is rejected before any comparison.
     */
    public final Provider safeValueOf(String rawValue) {
      Provider genApp;
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      Provider[] values = Provider.values();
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
      return genApp != null ? genApp : Provider.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
