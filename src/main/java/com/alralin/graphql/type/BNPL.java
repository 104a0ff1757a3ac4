package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.RawValueEnum;

/**
 * Enum of BNPL options; UNKNOWN__ is the catch-all for raw values this enum does not list.
 */
public enum BNPL implements RawValueEnum {
  LAZYPAY("LAZYPAY"),
  UNKNOWN__("UNKNOWN__");

  /**
   * Unlike BankType, this Companion has no safeValueOf, so unknown strings are not mapped here.
   */
  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  BNPL(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
