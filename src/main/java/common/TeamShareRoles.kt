package common

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.model.PlayerRole
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo

/**
 * The shared team's role as a preview card: the player's name under the role's badge, on the home
 * side when the player's squad is homeSquadId.
 */
fun TeamShareCardModel.Role.getPreviewPlayerInfo(homeSquadId: Int): PreviewPlayerInfo =
    PreviewPlayerInfo(
        title = player?.name,
        highlight = PlayerRole(roleId, name, shortName),
        isHomeTeam = player?.squadId == homeSquadId
    )
