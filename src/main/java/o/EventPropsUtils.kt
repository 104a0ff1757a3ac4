package o

import com.app.dream11.model.GameConfig

/** Helpers for the common properties every tracked event carries. */
object EventPropsUtils {
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** The active game's name; empty when no game is active. */
    fun getSportName(activeGame: GameConfig?): String = activeGame?.gameName ?: ""
}
