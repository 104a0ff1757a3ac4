/*
 * Flow state for CREATE_PRIVATE_CONTEST that carries the match and contest setup as extras under
 * private key constants. The full constructor writes each argument, storing the match status as
 * its raw value, the start time as a formatted string and the creation type as its enum name.
 * putAllExtras copies the same keys from a map. The getters convert back: tour and round default
 * to -1, the start time is parsed from its string or else read as a Date, the entry fee is null
 * when absent, and the status and creation type are rebuilt from strings.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import util.DateFormatting;
import util.DateParsing;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CreatePrivateContestFlowState extends FlowState {
    private static final String argChannelUrl = "channelUrl";
    private static final String argContestName = "contestName";
    private static final String argContestSize = "contestSize";
    private static final String argCreateContestType = "createContestType";
    private static final String argEntryFee = "entryFee";
    private static final String argMatchName = "matchName";
    private static final String argMatchStatus = "matchStatus";
    private static final String argRoundId = "roundId";
    private static final String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";
    private static final String argShouldSendResultBack = "should_send_result_back";
    private static final String argShouldSendResultBackToRN = "should_send_result_back_to_rn";
    private static final String argSlug = "slug";
    private static final String argSource = "source";
    private static final String argStartTime = "startTime";
    private static final String argTourIdKey = "tourId";
    private static final String argWlsSlug = "wlsSlug";
    /**
     * Stored as the enum constant's name, because getContestCreationType rebuilds it with valueOf,
     * which throws IllegalArgumentException for any other string.
     */
    private static final String CONTEST_CREATION_TYPE = "contestCreationType";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Sets no extras of its own; the values are expected to arrive through putAllExtras.
     */
    public CreatePrivateContestFlowState() {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);
    }

    public final int getTourId() {
        // -1 marks an absent tour id; getRoundId uses the same sentinel.
        return getInt(argTourIdKey, -1);
    }

    public final int getRoundId() {
        return getInt(argRoundId, -1);
    }

    public final String getSlug() {
        // Reads the "wlsSlug" key, which both the constructor and putAllExtras fill, the latter
        // from either "wlsSlug" or "slug".
        return getString(argWlsSlug);
    }

    public final String getMatchName() {
        return getString(argMatchName);
    }

    public final MatchStatus getMatchStatus() {
        return MatchStatus.Companion.safeValueOf(getString(argMatchStatus));
    }

    public final Date getStartTime() {
        // A non-empty string extra is parsed. Otherwise the key is looked up as a Date object,
        // which covers values put unconverted through putAllExtras.
        if (getString(argStartTime).length() > 0) {
            return DateParsing.parseDate(getString(argStartTime));
        }
        return getExtra(argStartTime, Date.class);
    }

    public final String getChannelUrl() {
        return getString(argChannelUrl);
    }

    public final int getContestSize() {
        return getInt(argContestSize, 0);
    }

    public final String getContestName() {
        return getString(argContestName);
    }

    public final String getCreateContestType() {
        return getString(argCreateContestType);
    }

    public final Double getEntryFee() {
        // Checks presence first so that an absent fee yields null rather than getDouble's
        // fallback.
        return getExtra(argEntryFee) != null ? Double.valueOf(getDouble(argEntryFee)) : null;
    }

    public final boolean getShouldResultToBeSentBackToRN() {
        return getBoolean(argShouldSendResultBackToRN);
    }

    public final boolean getShouldResultToBeSentBack() {
        return getBoolean(argShouldSendResultBack);
    }

    public final String getSource() {
        return getString(argSource);
    }

    public final boolean getShouldSendContestCardToGroup() {
        return getBoolean(argShouldSendContestCardToGroup);
    }

    public final ContestCreationType getContestCreationType() {
        return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null, slug);
        Intrinsics.checkNotNullParameter(slug, argSlug);
        Intrinsics.checkNotNullParameter(matchName, "matchName");
        Intrinsics.checkNotNullParameter(matchStatus, "matchStatus");
        Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
        putExtra(argTourIdKey, Integer.valueOf(tourId));
        putExtra(argRoundId, Integer.valueOf(roundId));
        putExtra(argWlsSlug, slug);
        putExtra(argMatchName, matchName);
        putExtra(argMatchStatus, matchStatus.getRawValue());
        // A null start time is stored as null, which sends getStartTime to its Date lookup.
        putExtra(argStartTime, startTime != null ? DateFormatting.formatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null, 2) : null);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        putExtra(argSource, source);
        putExtra(argChannelUrl, channelUrl);
        // May be null, in which case getContestSize falls back to its default of 0.
        putExtra(argContestSize, contestSize);
        putExtra(argContestName, contestName);
        putExtra(argEntryFee, entryFee);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        putExtra(argShouldSendResultBackToRN, Boolean.valueOf(shouldSendResultBackToRN));
        putExtra(argSource, source);
        putExtra(argShouldSendContestCardToGroup, Boolean.valueOf(shouldSendContestCardToGroup));
        // name() pairs with valueOf in getContestCreationType so that the value round-trips.
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
    }

    @Override
    public void putAllExtras(Map<String, Serializable> args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The super call runs first, so the explicit puts below overwrite it, writing whatever
        // args.get returns, which is null for any absent key.
        super.putAllExtras(args);
        putExtra(argTourIdKey, args.get(argTourIdKey));
        putExtra(argRoundId, args.get(argRoundId));
        if (args.containsKey(argWlsSlug)) {
            putExtra(argWlsSlug, args.get(argWlsSlug));
        }
        // Checked after "wlsSlug", so when both keys are present the "slug" value wins.
        if (args.containsKey("slug")) {
            putExtra(argWlsSlug, args.get("slug"));
        }
        putExtra(argMatchName, args.get(argMatchName));
        putExtra(argMatchStatus, args.get(argMatchStatus));
        putExtra(argStartTime, args.get(argStartTime));
        putExtra(argShouldSendResultBack, args.get(argShouldSendResultBack));
        putExtra(argSource, args.get(argSource));
        putExtra(argChannelUrl, args.get(argChannelUrl));
        putExtra(argContestSize, args.get(argContestSize));
        putExtra(argContestName, args.get(argContestName));
        putExtra(argEntryFee, args.get(argEntryFee));
        putExtra(argShouldSendResultBackToRN, args.get(argShouldSendResultBackToRN));
        // Only this path sets createContestType; the full constructor never writes it.
        putExtra(argCreateContestType, args.get(argCreateContestType));
        if (args.containsKey(argEntryFee) && args.get(argEntryFee) != null) {
            putExtra(argEntryFee, args.get(argEntryFee));
        }
        String key = CONTEST_CREATION_TYPE;
        // Only written when the key is present, so an earlier creation type survives a map without
        // it.
        if (args.containsKey(key)) {
            putExtra(key, args.get(key));
        }
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces one argument with its default: 64 gives false, 128 and 256
        // give "", 512 to 2048 give null, 4096 and 8192 give false, and 16384 gives
        // PRIVATE_CONTEST. For example, mask 16512 (16384 + 128) empties source and picks
        // PRIVATE_CONTEST.
        this(tourId, roundId, slug, matchName, matchStatus, startTime, (mask & 64) != 0 ? false : shouldSendResultBack, (mask & 128) != 0 ? "" : source, (mask & 256) != 0 ? "" : channelUrl, (mask & 512) != 0 ? null : contestSize, (mask & 1024) != 0 ? null : contestName, (mask & 2048) != 0 ? null : entryFee, (mask & 4096) != 0 ? false : shouldSendResultBackToRN, (mask & 8192) != 0 ? false : shouldSendContestCardToGroup, (mask & 16384) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType);
    }
}
