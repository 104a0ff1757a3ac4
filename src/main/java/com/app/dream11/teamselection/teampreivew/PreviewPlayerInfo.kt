package com.app.dream11.teamselection.teampreivew

import com.app.dream11.model.PlayerRole

/**
 * A player as a team preview card shows one: the name (title), the role badge (highlight; none
 * when null), whether the player plays for the home side, which picks the card's colours and
 * jersey, and the player's picture (squadPlayerImage, shown when isGettyImageAvailable).
 */
class PreviewPlayerInfo(
    val title: String?,
    val highlight: PlayerRole?,
    val isHomeTeam: Boolean,
    val isGettyImageAvailable: Boolean = false,
    val squadPlayerImage: String? = null
) {
    var shouldShowSubtitle: Boolean = true
}
