package com.app.dream11.teamselection;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/**
 * Opens team selection for a match: to create a team, or to edit or copy the given one. A team id
 * of 0 and a user team id of -1 mean no team is picked yet.
 */
public class CreateTeamFlowState extends FlowState {
    public CreateTeamFlowState(String site, int tourId, int matchId, int teamId, int userTeamId, String source, String teamAction,
            boolean isFromContestJoin, String contestId, String contestName, String screenOpenedFrom, String launchData) {
        super(FlowStates.CREATE_TEAM, null, site);
        putExtra("tourId", tourId);
        putExtra("matchId", matchId);
        putExtra("teamId", teamId);
        putExtra("userTeamId", userTeamId);
        putExtra("source", source);
        putExtra("teamAction", teamAction);
        putExtra("isFromContestJoin", isFromContestJoin);
        putExtra("contestId", contestId);
        putExtra("contestName", contestName);
        putExtra("screenOpenedFrom", screenOpenedFrom);
        putExtra("launchData", launchData);
    }
}
