/*
 * Declares access to GameConfig objects by key, a default, parsing from a string, applying a key,
 * and the full set as a list or an Observable.
 */
package o

import com.app.dream11.model.GameConfig
import io.reactivex.Observable as withStartAction

interface GameConfigStore {
    fun loadConfig(key: String): GameConfig

    fun defaultConfig(): GameConfig

    fun findConfig(key: String): GameConfig

    fun configs(): withStartAction<List<GameConfig>>

    fun parseConfig(gameConfigStr: String): GameConfig

    fun applyConfig(key: String)

    fun loadAll(): List<GameConfig>
}
