/*
 * Maps instrument strings such as "UPI" or "WALLET" to enum constants. The static safeValueOf
 * forwards to the Companion, which scans the constants in order and returns UNKNOWN__ for any
 * unmatched string instead of null.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum PaymentInstrumentTypes implements EnumValue {
  CARD("CARD"),
  NETBANKING("NETBANKING"),
  UPI("UPI"),
  WALLET("WALLET"),
  BNPL("BNPL"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private PaymentInstrumentTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  /** Kotlin callers call the companion's lookup on the type itself. */
  public static PaymentInstrumentTypes safeValueOf(String rawValue) {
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
     * The loop ends either at the first constant whose raw value equals the input exactly or after
     * the last constant, where the result is set to null and the return turns it into UNKNOWN__.
     * For example, "Upi" maps to UNKNOWN__.
     */
    public final PaymentInstrumentTypes safeValueOf(String rawValue) {
      PaymentInstrumentTypes genApp;
      Intrinsics.checkNotNullParameter(rawValue, "rawValue");
      PaymentInstrumentTypes[] values = PaymentInstrumentTypes.values();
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
      return genApp != null ? genApp : PaymentInstrumentTypes.UNKNOWN__;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
