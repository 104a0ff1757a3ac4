/*
 * Builds the flow state for a friends or followers list by storing its arguments as extras;
 * getListType turns the stored name back into the enum.
 */
package com.app.dream11.myprofile;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

/** Opens a user's friends or followers list (the tab the list type names). */
public class FollowFollowersListFlowState extends FlowState {
    public FollowFollowersListFlowState(int userId, String teamName, String source, SocialHelper.FOLLOW_FOLLOWER listType, boolean isOwnProfile) {
        super(FlowStates.FOLLOW_FOLLOWERS_LIST);
        // Autoboxed to Integer, so FlowState.getInt reads it back; an extra of another type would
        // read as 0.
        putExtra("userId", userId);
        putExtra("teamName", teamName);
        putExtra("source", source);
        putExtra("listType", listType.name());
        putExtra("isOwnProfile", isOwnProfile);
    }

    /**
     * Throws when the listType extra is missing or not a constant's name, because getString then
     * gives null or that name and valueOf rejects both.
     */
    public SocialHelper.FOLLOW_FOLLOWER getListType() {
        return SocialHelper.FOLLOW_FOLLOWER.valueOf(getString("listType"));
    }
}
