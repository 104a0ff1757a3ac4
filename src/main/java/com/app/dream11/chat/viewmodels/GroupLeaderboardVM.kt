package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField

/**
 * The group chat's leaderboard band: its background, whether its entry band shows, and the tap
 * that opens the group's tours (reported to the leaderboard rows' handler as a podium tap).
 */
class GroupLeaderboardVM(val handler: UserGlRankVm.Handler) {

    val groupLeaderBoardBackground = ObservableField<Drawable>()

    /**
     * Hidden until the group's leaderboard is known.
     */
    val leaderboardEntryPointBandVisibility = ObservableField(false)

    fun startMultiTour() {
        handler.startMultiTour(UserGlRankVm.Handler.ViewALLSource.PODIUM)
    }
}
