package com.app.dream11.chat.reaction;

import common.Reaction;

public interface IChatReactionOverlayListener {
    void userReacted(Reaction reaction);

    /**
     * fromUser tells a user-driven dismissal apart from a programmatic one.
     */
    void onOverlayDismissed(boolean fromUser);
}
