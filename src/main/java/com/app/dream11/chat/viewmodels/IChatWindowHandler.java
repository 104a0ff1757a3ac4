/*
 * Declares the callbacks a chat window uses for scrolling, retrying and reaction overlay events.
 */
package com.app.dream11.chat.viewmodels;

import o.ChatReaction;

public interface IChatWindowHandler {
  void onScrollBottomButtonClick();
  void onRetryClick();
  void onReactionSelected(ChatReaction reaction);
  void onReactionOverlayDismissed(boolean dismissed);
}
