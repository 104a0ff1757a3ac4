/*
 * Decides whether a chat channel qualifies for the automatic contest feature and builds the
 * contest-type menu. shouldStartAutomaticContestFeature combines the group, operator and
 * member-count checks. showContestTypePopup returns two fixed items that share one listener.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import o.ContestClickHandler
import o.ContestTypeItem
import app.ResourceProvider

class AutomaticContestHelper {
    fun isGroupChannel(channel: IChatChannel?): Boolean? = channel?.isGroupChannel()
    fun isGroupAdmin(channel: IChatChannel?): Boolean? = channel?.isUserOperator()

    /**
     * A null channel counts as one member, so it fails the more-than-one test.
     */
    private fun getMemberCount(channel: IChatChannel?) = channel?.getMemberCount() ?: 1

    fun shouldStartAutomaticContestFeature(groupChannel: IChatChannel?): Boolean {
        // Nullable flags are compared with true, so a null channel yields false.
        return isGroupChannel(groupChannel) == true && isGroupAdmin(groupChannel) == true && getMemberCount(groupChannel) > 1
    }


    fun showContestTypePopup(
        resourceProvider: ResourceProvider,
        listener: ContestClickHandler? = null,
        showCustomiseContestPopUp: Boolean = false
    ): ArrayList<ContestTypeItem> {
        val list = arrayListOf<ContestTypeItem>()

        var title = resourceProvider.getString(R.string.create_contest)

        list.add(
            ContestTypeItem(
                contestType = 36,
                title = title,
                drawableResId = R.drawable.ic_private_contest,
                listener = listener,
                showToolTipCoachMark = false
            )
        )

        // Only this second item can show the coach-mark tooltip, set by showCustomiseContestPopUp.
        title = resourceProvider.getString(R.string.customised_fantasy_quizgroup)
        list.add(
            ContestTypeItem(
                contestType = 35,
                title = title,
                drawableResId = R.drawable.ic_group_leaderboard,
                listener = listener,
                showToolTipCoachMark = showCustomiseContestPopUp
            )
        )
        return list
    }

    fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
        // Returns true only when the channel URL differs from groupId; a null channel or URL gives
        // false.
        channel?.getChannelUrl()?.let {
            return it != groupId
        }
        return false
    }
}
