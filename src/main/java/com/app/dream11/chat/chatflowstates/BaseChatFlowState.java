/*
 * Carries a chat screen's arguments as FlowState extras under the arg* key constants. The
 * constructor stores the channel URL under "groupId" and the opening screen under "screen", and
 * adds "routeName" only when one is given. Subclasses add the shared chat-window extras through
 * putChatWindowExtras. The getters read these values back with empty-string defaults, and reset
 * blanks the group id.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseChatFlowState extends FlowState {
    public static final String argContestChatType = "contestChatType";
    public static final String argContestId = "contestId";
    public static final String argEntryPointKey = "entryPoint";
    public static final String argGroupId = "groupId";
    public static final String argIsFromProfile = "isFromProfile";
    public static final String argIsMinimizeButton = "isMinimizeButtonVisible";
    public static final String argIsOpenGroupLeaderBoard = "isGroupLeaderboard";
    public static final String argRouteName = "routeName";
    public static final String argScreenOpenedFromKey = "screen";
    public static final String argShouldShowMenuBar = "showMenuBar";
    public static final String argShowGroupLeaderboardEntry = "showGroupLeaderboard";
    public static final Companion Companion = new Companion(null);
    /**
     * Held in a field, but getChatUrl reads the "groupId" extra instead, so after reset the two
     * differ.
     */
    private final String channelUrl;
    private final String routeName;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName) {
        super(flowState, null, 2, null);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(flowState, "flowState");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        this.channelUrl = channelUrl;
        this.routeName = routeName;
        putExtra("groupId", channelUrl);
        putExtra("screen", screenOpenedFrom);
        if (routeName != null) {
            putExtra("routeName", routeName);
        }
    }

    /** The chat window's extras that the group and one-to-one chats both carry. */
    protected final void putChatWindowExtras(String contestId, boolean isMinimizeButtonVisible, boolean showMenuBar,
                                             String contestChatType, String entryPoint) {
        // Only contestId is skipped when null; the other four values are written even when null.
        if (contestId != null) {
            putExtra(argContestId, contestId);
        }
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible);
        putExtra(argShouldShowMenuBar, showMenuBar);
        putExtra(argContestChatType, contestChatType);
        putExtra(argEntryPointKey, entryPoint);
    }

    public final String getRouteName() {
        return this.routeName;
    }

    public final String getChatUrl() {
        String string = getString(argGroupId);
        return string == null ? "" : string;
    }

    public final String getScreenOpenedFrom() {
        Serializable extra = getExtra(argScreenOpenedFromKey);
        // A missing extra becomes "", and a stored value that is not a String fails the cast.
        return (String) (extra == null ? "" : extra);
    }

    public final void reset() {
        // Writes "" instead of removing the key, so getChatUrl afterwards returns "".
        putExtra(argGroupId, "");
    }

    /**
     * Mask bit 4 defaults screenOpenedFrom to "", and bit 8 defaults routeName to null; for
     * example, mask 12 applies both defaults.
     */
    public BaseChatFlowState(String channelUrl, FlowStates flowState, String screenOpenedFrom, String routeName, int mask, DefaultConstructorMarker marker) {
        this(channelUrl, flowState, (mask & 4) != 0 ? "" : screenOpenedFrom, (mask & 8) != 0 ? null : routeName);
    }
}
