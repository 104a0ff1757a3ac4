package com.app.dream11.chat.interfaces;

import common.Checks;

public interface IMiniProfileActionCallback {
  void onRemoveUserFromGroupClicked(int userId, String teamName);

  /**
   * Default bodies only check teamName for null; implementers override to act.
   */
  default void onMakeGroupAdminClicked(int userId,
                                       String teamName) {
    Checks.checkParameter(teamName, "teamName");
  }

  default void onRemoveAsGroupAdminClicked(int userId, String teamName) {
    Checks.checkParameter(teamName, "teamName");
  }
}
