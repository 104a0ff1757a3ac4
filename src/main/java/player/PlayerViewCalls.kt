package player

import com.alneren.video.base.PlayerView
import com.alneren.video.models.PlayerType

/** The player type of the view (PlayerView.playerType), as the session's log reads it. */
internal fun PlayerView.getPlayerType(): PlayerType = playerType
