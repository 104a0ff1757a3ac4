/*
 * Holds one reaction for data binding, together with the listener that handles it. The reaction
 * and the self-reaction flag are both observable, so bound views refresh when either one is set.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import common.ReactionItemData;

public final class ChatReactionItemVM extends BaseObservable {
    private final IReactionListener handler;

    public ChatReactionItemVM(ReactionItemData reaction, IReactionListener iReactionListener) {
        this.handler = iReactionListener;
        // Each item starts as not the current user's own reaction until something sets this flag.
        this.isSelfReaction = new ObservableBoolean(false);
        this.reaction = new ObservableField<>(reaction);
    }

    public final IReactionListener getHandler() {
        return this.handler;
    }

    private final ObservableBoolean isSelfReaction;
    private final ObservableField<ReactionItemData> reaction;

    public final ObservableBoolean isSelfReaction() {
        return this.isSelfReaction;
    }

    public final ObservableField<ReactionItemData> getReaction() {
        return this.reaction;
    }
}
