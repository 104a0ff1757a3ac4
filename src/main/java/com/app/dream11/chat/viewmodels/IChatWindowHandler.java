package com.app.dream11.chat.viewmodels;

import o.Reaction;

/**
 * Callbacks a chat window view forwards to its handler.
 */
public interface IChatWindowHandler {
  void onScrollBottomButtonClick();
  void onRetryClick();
  void onReactionSelected(Reaction reaction);
  void onReactionOverlayDismissed(boolean dismissed);
}
