/*
 * Carries the arguments of the head-to-head match picker flow as key/value extras on a FlowState.
 * The full constructor writes them from typed arguments, and the mask constructor fills chosen
 * arguments with defaults before delegating to it. putAllExtras rebuilds the same extras from a
 * map. The getters read them back with fallbacks: an empty string for most text, -1 for sizes and
 * user ids, and null for the entry fee. All writing paths and getters rely on the same key names,
 * so a key renamed in one place must match the others.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import common.ArgumentsUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeadToHeadMatchPickerFlowState extends FlowState {
  public static final Companion Companion = new Companion(null);
  /**
   * Keys into the inherited extras store, written by the full constructor and by putAllExtras and
   * read by the getters.
   */
  private static final String SOURCE = "source";
  private static final String CHANNEL_URL = "channelUrl";
  private static final String TITLE = "title";
  private static final String CONTEST_SIZE = "contestSize";
  private static final String CONTEST_NAME = "contestName";
  private static final String ENTRY_FEE = "entryFee";
  private static final String ROUND_MESSAGE = "roundMessage";
  private static final String USER_GUID = "userGuid";
  private static final String CONNECTION_STATUS = "connectionStatus";
  private static final String FIRST_MESSAGE = "firstMessage";
  private static final String MY_USER_ID = "myUserId";
  private static final String OPP_USER_ID = "oppUserId";
  private static final String REQUEST_ACTION_TYPE = "requestActionType";
  private static final String CREATE_CONTEST_TYPE = "createContestType";
  private static final String CONTEST_CREATION_TYPE = "contestCreationType";
  /**
   * These public keys, like the three parent keys and contestCreationType, are read by
   * putAllExtras through matching string literals, so changing a value here must change the
   * literal too. Only putAllExtras writes them, and only when the incoming map has the key.
   */
  public static final String TOUR_ID = "tourId";
  public static final String ROUND_ID = "roundId";
  public static final String MATCH_NAME = "matchName";
  public static final String MATCH_STATUS = "matchStatus";
  public static final String START_TIME = "startTime";
  public static final String SLUG = "slug";
  private static final String PARENT_CONTEST_ID = "parentContestId";
  /**
   * The field is named for a match, but its key text is parentRoundId, which is what putAllExtras
   * copies.
   */
  private static final String PARENT_MATCH_ID = "parentRoundId";
  private static final String PARENT_SITE = "parentSite";

  public HeadToHeadMatchPickerFlowState() {
    // Tags the state with the head-to-head match picker flow identifier; every other constructor
    // goes through here.
    super(FlowStates.HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE, null, 2, null);
  }

  public HeadToHeadMatchPickerFlowState(String source, String channelURL, String title,
                                        Integer contestSize, String contestName,
                                        Double entryFee, String roundMessage, String userGuid,
                                        String connectionStatus, String firstMessage,
                                        Integer myUserId, Integer oppUserId,
                                        String requestActionType,
                                        ContestCreationType contestCreationType) {
    // channelURL, title, requestActionType and contestCreationType must be non-null. The rest may
    // be null and are stored as given.
    this();
    Intrinsics.checkNotNullParameter(channelURL, "channelUrl");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(requestActionType, "requestActionType");
    Intrinsics.checkNotNullParameter(contestCreationType, "contestCreationType");
    putExtra(SOURCE, source);
    putExtra(CHANNEL_URL, channelURL);
    putExtra(TITLE, title);
    putExtra(CONTEST_SIZE, contestSize);
    putExtra(CONTEST_NAME, contestName);
    putExtra(ENTRY_FEE, entryFee);
    putExtra(ROUND_MESSAGE, roundMessage);
    putExtra(USER_GUID, userGuid);
    putExtra(CONNECTION_STATUS, connectionStatus);
    putExtra(FIRST_MESSAGE, firstMessage);
    putExtra(MY_USER_ID, myUserId);
    putExtra(OPP_USER_ID, oppUserId);
    putExtra(REQUEST_ACTION_TYPE, requestActionType);
    // The create contest type is fixed here rather than taken from an argument.
    putExtra(CREATE_CONTEST_TYPE, "HEAD_TO_HEAD");
    // Stored as the enum's name so getContestCreationType can rebuild it with valueOf.
    putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
  }

  // Substitutes defaults for the arguments whose bits are set in defaultsMask
  public HeadToHeadMatchPickerFlowState(String source, String channelURL, String title,
                                        Integer contestSize, String contestName,
                                        Double entryFee, String roundMessage, String userGuid,
                                        String connectionStatus, String firstMessage,
                                        Integer myUserId, Integer oppUserId,
                                        String requestActionType,
                                        ContestCreationType contestCreationType, int defaultsMask,
                                        DefaultConstructorMarker marker) {
    // Each set bit swaps one argument for its default: 2 gives channelURL "", 4 gives title "", 8
    // gives contestSize null, and 8192 gives ContestCreationType.DM_CHAT; other bits are ignored.
    // For example, a mask of 8198 (2+4+8192) keeps contestSize but empties channelURL and title
    // and uses DM_CHAT.
    this(source, (defaultsMask & 2) != 0 ? "" : channelURL, (defaultsMask & 4) != 0 ? "" : title,
        (defaultsMask & 8) != 0 ? null : contestSize, contestName, entryFee, roundMessage, userGuid,
        connectionStatus, firstMessage, myUserId, oppUserId, requestActionType,
        (defaultsMask & 8192) != 0 ? ContestCreationType.DM_CHAT : contestCreationType);
  }

  @Override
  public void putAllExtras(Map<String, Serializable> args) {
    Intrinsics.checkNotNullParameter(args, "args");
    putExtra(SOURCE, args.get(SOURCE));

    // A missing or null channel URL or title is stored as an empty string, in line with the
    // non-null rule of the full constructor.
    Serializable serializable = args.get(CHANNEL_URL);
    if (serializable == null) {
      serializable = "";
    }
    putExtra(CHANNEL_URL, serializable);

    serializable = args.get(TITLE);
    if (serializable == null) {
      serializable = "";
    }
    putExtra(TITLE, serializable);

    // Integer fields fall back to -1, the same sentinel that getContestSize, getMyUserId and
    // getOppUserId return.
    putExtra(CONTEST_SIZE, ArgumentsUtils.getIntOrDefault(args.get(CONTEST_SIZE), -1));
    // These are copied as found, so a missing key is stored with a null value.
    putExtra(CONTEST_NAME, args.get(CONTEST_NAME));
    putExtra(ENTRY_FEE, args.get(ENTRY_FEE));
    putExtra(ROUND_MESSAGE, args.get(ROUND_MESSAGE));
    putExtra(USER_GUID, args.get(USER_GUID));
    putExtra(CONNECTION_STATUS, args.get(CONNECTION_STATUS));
    putExtra(FIRST_MESSAGE, args.get(FIRST_MESSAGE));
    putExtra(MY_USER_ID, ArgumentsUtils.getIntOrDefault(args.get(MY_USER_ID), -1));
    putExtra(OPP_USER_ID, ArgumentsUtils.getIntOrDefault(args.get(OPP_USER_ID), -1));
    putExtra(REQUEST_ACTION_TYPE, args.get(REQUEST_ACTION_TYPE));
    putExtra(CREATE_CONTEST_TYPE, args.get(CREATE_CONTEST_TYPE));
    // Optional keys are copied only when present, so an absent key stays absent instead of
    // becoming a null entry.
    if (args.containsKey("tourId")) {
      putExtra("tourId", args.get("tourId"));
    }

    if (args.containsKey("roundId")) {
      putExtra("roundId", args.get("roundId"));
    }

    if (args.containsKey("matchName")) {
      putExtra("matchName", args.get("matchName"));
    }

    if (args.containsKey("matchStatus")) {
      putExtra("matchStatus", args.get("matchStatus"));
    }

    if (args.containsKey("startTime")) {
      putExtra("startTime", args.get("startTime"));
    }

    if (args.containsKey("slug")) {
      putExtra("slug", args.get("slug"));
    }

    if (args.containsKey("parentContestId")) {
      putExtra("parentContestId", args.get("parentContestId"));
    }

    if (args.containsKey("parentRoundId")) {
      putExtra("parentRoundId", args.get("parentRoundId"));
    }

    if (args.containsKey("parentSite")) {
      putExtra("parentSite", args.get("parentSite"));
    }

    // Unlike the full constructor, this path sets contestCreationType only when the map has it.
    if (args.containsKey("contestCreationType")) {
      putExtra("contestCreationType", args.get("contestCreationType"));
    }

  }

  public final String getSource() {
    return getString(SOURCE, "");
  }

  public final String getChannelURL() {
    return getString(CHANNEL_URL, "");
  }

  public final String getTitle() {
    return getString(TITLE, "");
  }

  public final int getContestSize() {
    return getInt(CONTEST_SIZE, -1);
  }

  public final String getContestName() {
    return getString(CONTEST_NAME, "");
  }

  public final Double getEntryFee() {
    // Returns null unless the key exists and holds a non-null value, so a missing fee stays
    // distinct from any number.
    return containsKey(ENTRY_FEE) && getExtra(ENTRY_FEE) != null ? getDouble(ENTRY_FEE) : null;
  }

  public final String getRoundMessage() {
    return getString(ROUND_MESSAGE, "");
  }

  public final String getUserGuid() {
    return getString(USER_GUID, "");
  }

  public final String getConnectionStatus() {
    // No fallback is given here, unlike most of the string getters.
    return getString(CONNECTION_STATUS);
  }

  public final String getFirstMessage() {
    return getString(FIRST_MESSAGE, "");
  }

  public final int getMyUserId() {
    return getInt(MY_USER_ID, -1);
  }

  public final int getOppUserId() {
    return getInt(OPP_USER_ID, -1);
  }

  public final String getRequestActionType() {
    return getString(REQUEST_ACTION_TYPE);
  }

  public final String getCreateContestType() {
    return getString(CREATE_CONTEST_TYPE);
  }

  public final ContestCreationType getContestCreationType() {
    // Rebuilds the enum from the stored name; a name that matches no constant makes valueOf throw
    // IllegalArgumentException.
    return ContestCreationType.valueOf(getString(CONTEST_CREATION_TYPE));
  }

  /**
   * Holds no members beyond its constructors; the marker constructor only delegates to the private
   * one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
