package com.app.dream11.chat.reaction;

import android.view.View;

/**
 * Taps on a message's reactions row: a tap on one reaction, and a long press on the row.
 */
public interface IReactionListener {
    void onReactionClicked(View view, ChatReactionItemVM chatReactionItemVM);

    /**
     * Returns whether the long click was consumed.
     */
    boolean onReactionLongClicked();
}
