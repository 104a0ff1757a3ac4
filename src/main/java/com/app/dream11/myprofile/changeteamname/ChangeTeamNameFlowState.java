package com.app.dream11.myprofile.changeteamname;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Opens the screen where the user changes their team name. */
public class ChangeTeamNameFlowState extends FlowState {
    public ChangeTeamNameFlowState(String source) {
        super(FlowStates.CHANGE_TEAM_NAME);
        putExtra("source", source);
    }
}
