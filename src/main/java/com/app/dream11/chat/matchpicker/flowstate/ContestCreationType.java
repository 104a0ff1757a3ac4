package com.app.dream11.chat.matchpicker.flowstate;

/** Where a contest is being created from: the private contest flow or a direct-message chat. */
public enum ContestCreationType {
    PRIVATE_CONTEST,
    DM_CHAT
}
