package com.app.dream11.utils;

import com.app.dream11.model.FlowState;

/**
 * The app's screens and steps that a flow can move to; a FlowState is built for one of them.
 * A state whose screen needs more than the plain FlowState names its own FlowState class.
 */
public enum FlowStates {
    ACTION_VERIFY_MOBILE_NUMBER,
    ADD_BACKUPS,
    ADD_PARTICIPANTS,
    APP_UPDATE,
    BLOCKED_USERS,
    BLOCK_USER_BOTTOM_SHEET,
    CENTRALISED_HELP,
    CHANGE_TEAM_NAME,
    CHAT_GROUP_LIST,
    CHAT_REACTION_USER_LISTING,
    CHAT_REACTION_VIEW_ALL,
    CHAT_SHARE_CROP_IMAGE,
    CHAT_WITH_US,
    CLAN_HOME,
    CLAN_LEADERBOARD,
    CONTACT_SYNC,
    CREATE_AUTOMATIC_CONTEST,
    CREATE_GROUP_RN,
    CREATE_PRIVATE_CONTEST,
    CREATE_TEAM,
    CROP_IMAGE,
    DEEPLINK_OUTSIDE_APP,
    DISCOUNT_BOTTOMSHEET,
    DISCOUNT_BOTTOMSHEET_ONBOARDING,
    FAIR_PLAY_VIOLATION,
    FC_LOGIN_LOADER,
    FIND_PEOPLE,
    FOLLOW_FOLLOWERS_LIST,
    FULL_SCREEN_IMAGE,
    FULL_SCREEN_IMAGE_WITH_BLOCK_SS,
    GROUP_CHAT_BOTTOMSHEET,
    GROUP_CHAT_FLOW_STATE,
    GROUP_DETAIL,
    GROUP_INVITE,
    GROUP_INVITE_POPUP,
    GROUP_LEADERBOARD_HOME,
    GROUP_SHARE,
    GROUP_SHARE_RN,
    HALL_OF_FAME_MATCHES,
    HALL_OF_FAME_WINNER_LIST,
    HEAD_TO_HEAD_MATCH_PICKER_FLOW_STATE,
    HELPDESK,
    HOME,
    JIT_WINNINGS,
    LEAGUE_LIST,
    LOGIN,
    LOGIN_SELECTION,
    MESSAGE_REQUEST_FORM,
    MISSION_LANDING,
    MY_BALANCE,
    MY_CONTESTS,
    MY_REWARDS_RN,
    MY_TRANSACTION_DETAIL,
    ON_BOARDING_ADD_NAME,
    ON_BOARDING_MATCH_CENTER,
    PDF_VIEWER,
    ONE_TO_ONE_CHAT_FLOW_STATE,
    POST_IMAGE_TO_FEED,
    PROFILE_HOLDER,
    REFERRAL_REGISTRATION,
    REGISTRATION,
    REQUEST_CENTER_RN,
    RESPONSIBLE_PLAY,
    REWARDS,
    RN_CONTEST_JOIN_HELPER,
    RULES,
    SEASON_LONG_HOME,
    SEASON_LONG_LEAGUE_DETAIL,
    SEASON_LONG_ROUND_DETAIL,
    SKILL_SCORE,
    START_DM_RN,
    STRATEGIC_TIMEOUT_INFO,
    STREAKS,
    TEAM_PREVIEW_SHARED_TEAM,
    TICKET_DETAILS,
    TIER_HOME,
    TOUR_PICKER,
    UNBLOCK_USER_BOTTOM_SHEET,
    USER_SEARCH_HOME,
    VERIFICATION_RN,
    WEBVIEW;

    private final Class<? extends FlowState> flowStateClazz;

    FlowStates() {
        this(null);
    }

    FlowStates(Class<? extends FlowState> flowStateClazz) {
        this.flowStateClazz = flowStateClazz;
    }

    /** The state's own FlowState class, or null when a plain FlowState of it will do. */
    public Class<? extends FlowState> getFlowStateClazz() {
        return flowStateClazz;
    }

    /** The state's name, as screens report where they were opened from. */
    public String getString() {
        return name();
    }

    /** The state named exactly so, or null when no state has that name (or the name is null). */
    public static FlowStates findFlowStateFromString(String name) {
        for (FlowStates state : values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return null;
    }
}
