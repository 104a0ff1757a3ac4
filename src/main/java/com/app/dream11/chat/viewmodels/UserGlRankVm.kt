/*
 * Turns one ranking entry into display values (strings, drawables, flags) through a
 * ResourceProvider, and passes row clicks to a Handler. The getter methods work only from their
 * arguments. The mutable fields are filled in by callers and are not written by this class. The
 * click lambdas read the data field and the constructor position, so the band click does nothing
 * until data is set.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import app.ResourceProvider
import o.formatNumber

class UserGlRankVm(
    val handler: Handler,
    val resourceProvider: ResourceProvider,
    var type: TYPE,
    val totalItems: Int,
    val maxVisibleItems: Int,
    position: Int
) {
    lateinit var tourName: String
    var backgroundShape: Drawable? = null
    lateinit var rank: String
    var rankArrowVisibility = false
    var showWinningsPot = false
    var showIncentivisation: Boolean = false
    var glBandIcon: Int? = null
    var potStatusVisibility: Boolean = false
    var glPotDesc: String? = null
    var glPotAmount: String? = null
    var sportIcon: String? = null
    var rankArrow: Drawable? = null
    var data: GlRanksQuery.GlRank? = null

    /**
     * With a rank, tourName is returned unchanged; with a null rank it becomes the format argument
     * of the get_in_the_race string.
     */
    fun getTourName(rank: Int?, tourName: String): String {
        return when (rank) {
            null -> resourceProvider.getString(R.string.get_in_the_race, tourName)
            else -> tourName
        }
    }

    fun getRank(rank: Int?): String {
        // A null rank gives an empty string; otherwise the gl_rank string is joined directly to
        // the formatted number, with no separator added.
        return rank?.let { resourceProvider.getString(R.string.gl_rank) + rank.formatNumber() }.orEmpty()
    }

    /**
     * Both null and NONE hide the arrow.
     */
    fun getRankArrowVisibility(change: RankChange?): Boolean = change != null && change != RankChange.NONE

    fun getRankArrowAngle(change: RankChange?): Int {
        // Only INC gives 0 degrees; DEC, NONE and null all give 180.
        return when (change) {
            RankChange.INC -> 0
            else -> 180
        }
    }

    fun getRankArrow(change: RankChange?): Drawable {
        // NONE and null fall back to the rectangle drawable instead of an arrow.
        return when (change) {
            RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
            RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
            else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
        }
    }

    fun getBackgroundResource(position: Int): Drawable {
        // Chosen by parity: positions 0, 2, 4 get the odd_item drawable and 1, 3 get the even_item
        // one.
        return if (position % 2 == 0) {
            resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
        } else {
            resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
        }
    }

    /**
     * Read once at construction; getArrowColor does not change it.
     */
    var rankArrowColor =
        resourceProvider.getColor(R.color.textColorRank)

    // 1 when the rank went up, -1 when it went down, 0 otherwise
    fun getArrowColor(): Int {
        return when (data?.rankChange) {
            RankChange.INC -> 1
            RankChange.DEC -> -1
            else -> 0
        }
    }

    fun getViewAllText(): String {
        // totalItems is the format argument, so 25 items fills view_all_numbers with 25.
        return resourceProvider.getString(
            R.string.view_all_numbers,
            totalItems
        )
    }

    /**
     * While data is null nothing is sent; otherwise the fixed strings "chat_window_band" and
     * "active" go out with data's fields and the position captured at construction.
     */
    val onEntryPointBandClicked: () -> Unit = {

        data?.let { data ->
            handler.onGroupLeaderboardRequested(
                "chat_window_band",
                data.rank,
                "active",
                data.tourId,
                data.rankChange,
                position,
                data.rsId,
            )
        }

    }
    enum class TYPE {
        TYPE_ITEM,
        TYPE_VIEW_ALL,
        TYPE_EMPTY,
        TYPE_SINGLE_ITEM
    }

    interface Handler {
        fun onGroupLeaderboardRequested(
            type: String,
            rank: Int?,
            status: String,
            tourId: Int,
            rankChange: RankChange?,
            position: Int,
            rsId: Int?

        )

        fun startMultiTour(viewALLSource: ViewALLSource)

        enum class ViewALLSource {
            PODIUM,
            VIEW_ALL,
            EMPTY_STATE
        }
    }

    /**
     * Both lambdas call startMultiTour and differ only in the source value; PODIUM is not sent
     * from this class.
     */
    val onViewAllClicked: () -> Unit = {
        handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
    }

    val onEmptyStateClicked: () -> Unit = {
        handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
    }

}
