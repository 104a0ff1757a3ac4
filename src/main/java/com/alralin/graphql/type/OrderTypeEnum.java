package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.RawValueEnum;

/**
 * This enum has no safeValueOf, so mapping a raw string back to a constant happens elsewhere if at
 * all.
 */
public enum OrderTypeEnum implements RawValueEnum {
  CREDIT("CREDIT"),
  DEBIT("DEBIT"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private OrderTypeEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The companion holds no lookup here and only provides the Companion instance.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }
}
