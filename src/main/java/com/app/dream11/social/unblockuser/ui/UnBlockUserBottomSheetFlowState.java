/*
 * Builds the flow state that opens the unblock-user bottom sheet, storing user id, GUID, team name
 * and source as extras under the private key constants. The getters read those extras back and
 * fall back to -1 for the id and an empty string for the text values when a key is missing. The
 * companion holds no state.
 */
package com.app.dream11.social.unblockuser.ui;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.NullChecks;

public final class UnBlockUserBottomSheetFlowState extends FlowState {
  public static final CompanionMarker Companion;
  private static final String SOURCE = "source";
  private static final String GUID = "guUId";
  private static final String USER_ID = "userId";
  private static final String TEAM_NAME = "teamName";

  public UnBlockUserBottomSheetFlowState(int userId, String guUID, String teamName, String cardSource) {
    super(FlowStates.UNBLOCK_USER_BOTTOM_SHEET, null, 2, null);
    Intrinsics.checkNotNullParameter(guUID, "userGuid");
    Intrinsics.checkNotNullParameter(teamName, "teamName");
    Intrinsics.checkNotNullParameter(cardSource, "source");
    // The id is boxed to an Integer so it can be stored as a Serializable extra.
    putExtra(USER_ID, (Serializable) Integer.valueOf(userId));
    putExtra(GUID, (Serializable) guUID);
    putExtra(TEAM_NAME, (Serializable) teamName);
    putExtra(SOURCE, (Serializable) cardSource);
  }

  // Bit 4 of the mask selects the default empty team name
  public UnBlockUserBottomSheetFlowState(int i, String str, String str2, String str3, int i2,
      DefaultConstructorMarker defaultArgsMarker) {
    // Other mask bits are ignored here: a mask of 5 still gives an empty team name, while a mask
    // of 1 keeps str2.
    this(i, str, (i2 & 4) != 0 ? "" : str2, str3);
  }

  public final int getUserId() {
    return getInt(USER_ID, -1);
  }

  public final String getGUid() {
    return getString(GUID, "");
  }

  public final String getTeamName() {
    return getString(TEAM_NAME, "");
  }

  public final String getSource() {
    return getString(SOURCE, "");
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
