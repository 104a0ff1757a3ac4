/*
 * Callbacks for mini profile actions on a group member. Only removal must be implemented; the two
 * admin actions by default just require a non-null team name and do nothing else.
 */
package com.app.dream11.chat.interfaces;

import kotlin.jvm.internal.Intrinsics;

public interface IMiniProfileActionCallback {
  void onRemoveUserFromGroupClicked(int userId, String teamName);

  default void onMakeGroupAdminClicked(int userId,
                                       String teamName) {
    Intrinsics.checkNotNullParameter(teamName, "teamName");
  }

  default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
    Intrinsics.checkNotNullParameter(teamName, "teamName");
  }
}
