package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.RawValueEnum;

/**
 * The raw values are lowercase and differ from the constant names, so use getRawValue() rather
 * than name() for the wire form.
 */
public enum PaymentFlow implements RawValueEnum {
  NORMAL("normal"),
  SUBSCRIPTION("subscription"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private PaymentFlow(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * There is no safeValueOf here, so the companion only supplies the instance.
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
