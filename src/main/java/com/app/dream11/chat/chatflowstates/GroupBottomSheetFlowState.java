/*
 * Carries the state for the group chat bottom sheet as a FlowState whose round id, contest id,
 * opening screen and match status are all stored as extras under fixed keys. The constructor
 * writes the extras and each getter reads one back, falling back to -1, "-1" or "" when that extra
 * is absent. Match status is stored as its raw string and rebuilt through safeValueOf. The
 * companion's from rebuilds a typed instance from any FlowState that uses the same keys.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class GroupBottomSheetFlowState extends FlowState {
    public static final Companion Companion = new Companion(null);
    private static final String contestIdKey = "contestId";
    private static final String roundIdKey = "roundId";
    private static final String screenKey = "screen";
    private static final String status = "matchStatus";

    // Bits of mask select the default for round id, contest id and screen.
    public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : roundId, (mask & 2) != 0 ? "-1" : mContestId, (mask & 4) != 0 ? "" : screenOpenedFrom, matchStatus);
    }

    public GroupBottomSheetFlowState(int roundId, String mContestId, String screenOpenedFrom, MatchStatus matchStatus) {
        super(FlowStates.GROUP_CHAT_BOTTOMSHEET, null, 2, null);
        Intrinsics.checkNotNullParameter(mContestId, "mContestId");
        Intrinsics.checkNotNullParameter(screenOpenedFrom, "screenOpenedFrom");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        putExtra(roundIdKey, (Serializable) Integer.valueOf(roundId));
        putExtra(contestIdKey, (Serializable) mContestId);
        putExtra(screenKey, (Serializable) screenOpenedFrom);
        // The enum is stored as its raw string, so the extras hold only strings and an Integer;
        // getMatchStatus turns it back into a MatchStatus.
        putExtra(status, (Serializable) matchStatus.getRawValue());
    }

    public final int getRoundId() {
        Serializable extra = getExtra(roundIdKey);
        if (extra == null) {
            extra = (Serializable) Integer.valueOf(-1);
        }
        // The cast relies on the roundId extra being an Integer, which the constructor always
        // stores.
        return ((Integer) extra).intValue();
    }

    public final String getContestId() {
        Serializable extra = getExtra(contestIdKey);
        if (extra == null) {
            extra = (Serializable) "-1";
        }
        return (String) extra;
    }

    public final String getScreen() {
        Serializable extra = getExtra(screenKey);
        if (extra == null) {
            extra = (Serializable) "";
        }
        return (String) extra;
    }

    public final MatchStatus getMatchStatus() {
        MatchStatus.Companion companion = MatchStatus.Companion;
        Serializable extra = getExtra(status);
        if (extra == null) {
            extra = (Serializable) "";
        }
        // A missing status reaches safeValueOf as "", the same input that from uses for a missing
        // key.
        return companion.safeValueOf((String) extra);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FlowState from(FlowState flowState) {
            Intrinsics.checkNotNullParameter(flowState, "state");
            // "-1" covers a missing key, but a key that holds an empty or blank value still comes
            // back as is.
            String contestId = flowState.getString(GroupBottomSheetFlowState.contestIdKey, "-1");
            // isBlank also counts whitespace, so "" or "  " becomes "-1", the same value the
            // getter uses for a missing contest id.
            String safeContestId = !StringsKt.isBlank((CharSequence) contestId) ? contestId : "-1";
            int roundId = flowState.getInt(GroupBottomSheetFlowState.roundIdKey, -1);
            String screen = flowState.getString(GroupBottomSheetFlowState.screenKey, "");
            MatchStatus matchStatus = MatchStatus.Companion.safeValueOf(flowState.getString(GroupBottomSheetFlowState.status, ""));
            // The new instance writes all four extras again under the same keys, so its getters
            // read the cleaned values.
            return new GroupBottomSheetFlowState(roundId, safeContestId, screen, matchStatus);
        }
    }
}
