package com.app.dream11.myprofile.profilerevamp.careerstatsdrilldownview;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Opens the user's skill score breakdown of the career stats. */
public class SkillScoreFlowState extends FlowState {
    public SkillScoreFlowState() {
        super(FlowStates.SKILL_SCORE);
    }
}
