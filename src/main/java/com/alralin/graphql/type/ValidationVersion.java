/*
 * Pairs each validation version constant with the raw string it is exchanged as through
 * getRawValue, and each raw string here is identical to its constant's name.
 */
package com.alralin.graphql.type;

import o.ConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum ValidationVersion implements EnumValue {
  V2("V2"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  public static final Companion Companion = new Companion(null);

  private final String rawValue;

  ValidationVersion(String rawValue) {
    this.rawValue = rawValue;
  }

  @Override
  public String getRawValue() {
    return this.rawValue;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(ConstructorMarker marker) {
      this();
    }
  }
}
