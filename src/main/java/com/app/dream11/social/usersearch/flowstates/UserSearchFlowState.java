/*
 * Builds the flow state for the user search home screen, storing source and flow type as extras
 * whose keys match the public SOURCE and FLOW_TYPE constants. Only the source is read back here,
 * defaulting to an empty string.
 */
package com.app.dream11.social.usersearch.flowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.NullChecks;

public final class UserSearchFlowState extends FlowState {
  public static final String FLOW_TYPE = "flowType";
  public static final String SOURCE = "source";
  public static final CompanionMarker Companion;

  public UserSearchFlowState(String str, int i) {
    super(FlowStates.USER_SEARCH_HOME, null, 2, null);
    Intrinsics.checkNotNullParameter(str, "source");
    putExtra("source", (Serializable) str);
    putExtra("flowType", (Serializable) Integer.valueOf(i));
  }

  // Bit 2 of the mask selects the default flow type 2
  public UserSearchFlowState(String str, int i, int i2, DefaultConstructorMarker defaultArgsMarker) {
    // A mask of 2 gives flow type 2 whatever i holds, while a mask of 0 passes i through, so i = 5
    // stays 5.
    this(str, (i2 & 2) != 0 ? 2 : i);
  }

  public final String getSource() {
    return getString("source", "");
  }

  static {
    CompanionMarker companionMarker = new CompanionMarker((byte) 0);
    Companion = companionMarker;
  }

  public static final class CompanionMarker {
    private CompanionMarker() {
    }

    public CompanionMarker(byte b) {
      this();
    }
  }
}
