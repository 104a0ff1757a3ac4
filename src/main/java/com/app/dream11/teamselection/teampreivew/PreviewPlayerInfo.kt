package com.app.dream11.teamselection.teampreivew

import com.app.dream11.model.PlayerRole

/**
 * A player as a team preview card shows one: the name (title), the role badge (highlight; none
 * when null) and whether the player plays for the home side, which picks the card's colours.
 */
class PreviewPlayerInfo(
    val title: String?,
    val highlight: PlayerRole?,
    val isHomeTeam: Boolean
) {
    var shouldShowSubtitle: Boolean = true
}
