/*
 * Callbacks for a reaction overlay: the chosen reaction, or its dismissal.
 */
package com.app.dream11.chat.reaction;

import o.ChatReaction;

public interface IChatReactionOverlayListener {
    void userReacted(ChatReaction reaction);

    void onOverlayDismissed(boolean fromUser);
}
