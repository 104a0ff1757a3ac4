package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import shared.RawValueEnum;

/**
 * This enum has no safeValueOf, so unknown actions are not mapped to UNKNOWN__ by this type
 * itself.
 */
public enum UPIPluginAction implements RawValueEnum {
  ONBOARDING("ONBOARDING"),
  INITIATE_SDK("INITIATE_SDK"),
  GET_SESSION_TOKEN("GET_SESSION_TOKEN"),
  UPDATE_SESSION_TOKEN("UPDATE_SESSION_TOKEN"),
  UPI_PROFILE_MANAGEMENT("UPI_PROFILE_MANAGEMENT"),
  UNKNOWN__("UNKNOWN__");
  
  public static final Companion Companion = new Companion(null);
  private final String rawValue;

  private UPIPluginAction(String rawValue) {
    this.rawValue = rawValue;
  }

  /**
   * The companion exists only as the shared static instance and has no lookup.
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
