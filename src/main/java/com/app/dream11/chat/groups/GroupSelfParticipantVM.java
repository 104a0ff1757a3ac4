/*
 * Data-binding view model for a self-participant row that holds a chat user, an observable admin
 * flag and an optional click handler. Setting the user calls notifyChange, so every bound property
 * refreshes, while isUserAdmin is observed separately.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupSelfParticipantVM extends BaseObservable {
    private IChatUser chatUser;
    private final GroupSelfParticipantHandler handler;
    private final ObservableBoolean isUserAdmin;

    public interface GroupSelfParticipantHandler {
        void onSelfParticipantClicked(GroupSelfParticipantVM groupSelfParticipantVM);
    }

    public GroupSelfParticipantVM(GroupSelfParticipantHandler groupSelfParticipantHandler) {
        this.handler = groupSelfParticipantHandler;
        // The admin flag starts false until a caller sets it on the returned ObservableBoolean.
        this.isUserAdmin = new ObservableBoolean(false);
    }

    public GroupSelfParticipantVM(GroupSelfParticipantHandler groupSelfParticipantHandler, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask selects the default: the no-argument constructor passes 1, so the
        // handler becomes null whatever was supplied.
        this((i & 1) != 0 ? null : groupSelfParticipantHandler);
    }

    public final GroupSelfParticipantHandler getHandler() {
        return this.handler;
    }

    public final IChatUser getChatUser() {
        return this.chatUser;
    }

    public final void setChatUser(IChatUser iChatUser) {
        this.chatUser = iChatUser;
        notifyChange();
    }

    public final ObservableBoolean isUserAdmin() {
        return this.isUserAdmin;
    }

    public GroupSelfParticipantVM() {
        this(null, 1, null);
    }
}
