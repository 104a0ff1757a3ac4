package o

import com.app.dream11.model.GameConfig
import io.reactivex.Observable

/** The games this install knows, the one chosen, and their look-ups. */
interface GameConfigProvider {
    fun getByGameId(gameId: String?): GameConfig?
    fun getByWlsId(wlsId: String?): GameConfig?
    val selectedGame: GameConfig?
    fun saveSelectedGame(siteId: String?)
    val games: List<GameConfig>?
    fun fetchGameConfigs(): Observable<List<GameConfig>>
    fun getBySlug(slug: String?): GameConfig?
}
