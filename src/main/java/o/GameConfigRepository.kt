/*
 * Holds the game config list and four TreeMap indexes over it, keyed by id, game ID, game name and
 * WLS ID. It resolves the selected game from the site ID kept in device storage. At construction
 * it loads the JSON stored under "game_config_new" on an IO thread, or fetches from the network
 * when nothing is stored. Network results go through onGamesFetched into setGameConfigs, which
 * re-indexes, chooses a default selection, applies a pending game ID and writes the list back to
 * storage. Empty results and fetch errors fall back to the bundled "games.json" asset. Index
 * rebuilds and lookups lock on this instance.
 */
package o

import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable as setStartDelay
import io.reactivex.Observable as withStartAction
import android.text.TextUtils
import app.CommonUtils
import shared.Device as AppInfoProvider
import shared.Device as StorageProvider
import com.app.dream11.core.service.GameConfigListWrapper
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.GameConfig
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap

open class GameConfigRepository(source: GameConfigDataSource, store: AppInfoProvider, storage: StorageProvider) :
    GameConfigProvider {
    private val source: GameConfigDataSource

    /**
     * Replaced as a whole on each load; reads of this field are not synchronized, unlike the index
     * maps.
     */
    private var gameConfigs: List<GameConfig>? = ArrayList()
    /**
     * A duplicate key within one list keeps the last config with that key.
     */
    private var gameConfigsById: MutableMap<String, GameConfig> = TreeMap()
    private var gameConfigsByGameId: MutableMap<String, GameConfig> = TreeMap()
    private var gameConfigsByGameName: MutableMap<String, GameConfig> = TreeMap()
    private var gameConfigsByWlsId: MutableMap<String, GameConfig> = TreeMap()
    /**
     * store and storage are both shared.Device under two import aliases. store supplies info for
     * asset reads and URL caching, and storage gives the key-value storage.
     */
    private val store: AppInfoProvider
    private val storage: StorageProvider
    private var errorReporter: ErrorReporter = ErrorReporter(this)

    init {
        this.source = source
        this.store = store
        this.storage = storage

        // setStartDelay is io.reactivex.Completable under an alias. Because loading runs on
        // Schedulers.io, lookups made right after construction can find empty indexes.
        setStartDelay.fromAction {
            gameConfigs = loadGameConfigsFromStorage()
            indexConfigs(gameConfigs)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun getByGameId(gameId: String?): GameConfig? {
        return try {
            // A null or empty game ID falls back to key "1". If the lookup throws, the key and map
            // contents go to CrashLogger and the "1" entry is tried once more. If that also
            // throws, null is returned.
            return synchronized(this) { gameConfigsByGameId[if (TextUtils.isEmpty(gameId)) "1" else gameId!!] }
        } catch (ex: Exception) {
            try {
                CrashLogger.logException(Throwable("GAME_CONFIG_CRASH -> gameId $gameId treemap -> $gameConfigsByGameId Exception stack trace -> ${Arrays.toString(ex.stackTrace)}"))
                return synchronized(this) { gameConfigsByGameId["1"] }
            } catch (ex: Exception) {
                CrashLogger.logException(
                    Throwable(
                        "GAME_CONFIG_CRASH -> gameId $gameId tree map exception Exception stack trace -> ${
                            Arrays.toString(
                                ex.stackTrace
                            )
                        }"
                    )
                )
                null
            }
        }
    }

    override fun getByWlsId(wlsId: String?): GameConfig? {
        return try {
            // Same fallback pattern as getByGameId, applied to the WLS index.
            return synchronized(this) { gameConfigsByWlsId[if (TextUtils.isEmpty(wlsId)) "1" else wlsId!!] }
        } catch (ex: Exception) {
            try {
                CrashLogger.logException(Throwable("GAME_CONFIG_CRASH -> $wlsId treemap -> $gameConfigsByWlsId Exception stack trace -> ${Arrays.toString(ex.stackTrace)}"))
                return synchronized(this) { gameConfigsByWlsId["1"] }
            } catch (ex: Exception) {
                CrashLogger.logException(
                    Throwable(
                        "GAME_CONFIG_CRASH -> $wlsId tree map exception Exception stack trace -> ${
                            Arrays.toString(
                                ex.stackTrace
                            )
                        }"
                    )
                )
                null
            }
        }
    }

    override val selectedGame: GameConfig?
        get() {
            val siteId = storage.getStorage().get(
                StorageKeys.siteIdKey, "1"
            )
            // Resolution order is the stored site ID, then "1", saved as the selection. Next it
            // reloads games.json and retries the stored ID, then falls back to "1" again. For
            // example, with "7" stored but only "1" indexed, the config for "1" is returned and
            // "1" is saved. The asset reload runs on the caller's thread.
            var config: GameConfig? = getByWlsId(siteId)
            if (config == null) {
                config = getByWlsId("1")
                if (config != null) {
                    saveSelectedGame("1")
                } else {
                    loadDefaultGameConfigs()
                    config = getByWlsId(siteId)
                    if (config == null) {
                        saveSelectedGame("1")
                        config = getByWlsId("1")
                    } else {
                        saveSelectedGame(siteId)
                    }
                }
            }
            return config
        }

    val savedGame: GameConfig?
        get() {
            val siteId = storage.getStorage().get(
                StorageKeys.siteIdKey, ""
            )
            // Unlike selectedGame, this returns null with no fallback; setGameConfigs relies on
            // that to detect that no valid selection exists.
            return if (TextUtils.isEmpty(siteId)) null else getByWlsId(siteId)
        }

    override fun saveSelectedGame(siteId: String?) {
        storage.getStorage().put(StorageKeys.siteIdKey, siteId)
    }

    override val games: List<GameConfig>?
        get() {
            // An empty or null list starts a background fetch, but the current, possibly empty,
            // list is returned at once.
            if (!CommonUtils.isNotEmpty(gameConfigs)) {
                fetchGameConfigs().subscribe()
            }
            return gameConfigs
        }

    fun setGameConfigs(configs: List<GameConfig>, syncWithStorage: Boolean) {
        gameConfigs = configs
        for (config in configs) {
            // The team preview and team card background URLs of every config are cached before
            // indexing.
            val urlToCache = config.getWlsConfig().getNewTeamPreviewBackground()
            val urlToCache1 = config.getWlsConfig().getNewTeamCardBackground()
            AppUtils.cacheUrl(store.info, urlToCache)
            AppUtils.cacheUrl(store.info, urlToCache1)
        }
        indexConfigs(configs)
        // A selection is chosen only when the saved site ID is missing or not in the new index. It
        // becomes the first config's WLS ID, or "1" for an empty list, and "sport_change_refresh"
        // is then posted on the event bus.
        val config: GameConfig? = savedGame
        if (config == null) {
            if (CommonUtils.isNotEmpty(configs) && configs[0] != null) {
                saveSelectedGame(configs[0].getWlsId())
            } else {
                saveSelectedGame("1")
            }
            AppEventBus.getInstance().post("sport_change_refresh")
        }
        // A pending game ID overrides the selection when it matches a config. It is cleared either
        // way, so it applies only once.
        if (!TextUtils.isEmpty(storage.getStorage().getPendingGameId())) {
            val gameConfig: GameConfig? = getByGameId(storage.getStorage().getPendingGameId())
            if (gameConfig != null) {
                saveSelectedGame(gameConfig.wlsId)
            }
            storage.getStorage().setPendingGameId("")
        }

        // Persist configs to storage.
        if (syncWithStorage) {
            val gameConfigListWrapper = GameConfigListWrapper()
            gameConfigListWrapper.gameConfigList = configs
            val configAsString = ServiceLocator.getInstance()
                .getJsonParser().toJson(gameConfigListWrapper)
            if (configAsString != null && configAsString.isNotEmpty()) {
                storage.getStorage()
                    .put("game_config_new", configAsString)
            }
        }
    }

    private fun loadGameConfigsFromStorage(): List<GameConfig>? {
        val jsonStr = storage.getStorage().get(
            "game_config_new", ""
        )
        if (jsonStr.isNotEmpty()) {
            // parseStoredConfigs already calls setGameConfigs, so on this path the init block
            // indexes the same list a second time.
            gameConfigs = parseStoredConfigs(jsonStr)
        } else {
            gameConfigs = ArrayList()
            // With no stored JSON the list stays empty while a fetch starts. The init block then
            // indexes the empty list, which indexConfigs ignores.
            fetchGameConfigs().subscribe()
        }
        return gameConfigs
    }

    private fun parseStoredConfigs(jsonStr: String): List<GameConfig>? {
        var wrapper: GameConfigListWrapper? = GameConfigListWrapper()
        try {
            // If parsing throws, the exception is logged and the list from the freshly built
            // wrapper is returned.
            wrapper = ServiceLocator.getInstance().getJsonParser()
                .fromJson(jsonStr, GameConfigListWrapper::class.java)
            if (wrapper != null) {
                setGameConfigs(wrapper.getGameConfigList(), false)
            }
        } catch (ex: Exception) {
            ErrorReporter.log(ex)
        }
        return wrapper!!.getGameConfigList()
    }

    private fun indexConfigs(configs: List<GameConfig>?) {
        // Uses the same monitor as the lookups, so readers never see half-cleared maps. An empty
        // or null list leaves the old indexes in place.
        synchronized(this) {
            if (CommonUtils.isNotEmpty(configs)) {
                gameConfigsById.clear()
                gameConfigsByGameId.clear()
                gameConfigsByGameName.clear()
                gameConfigsByWlsId.clear()
                for (config in configs!!) {
                    gameConfigsById[config.getId()] = config
                    gameConfigsByGameId[config.gameId] = config
                    gameConfigsByGameName[config.gameName] = config
                    gameConfigsByWlsId[config.getWlsId()] = config
                }
            }
        }
    }

    override fun fetchGameConfigs(): withStartAction<List<GameConfig>> {
        // doOnNext feeds the server list into onGamesFetched, which persists it. doOnError loads
        // the asset defaults and reports the error.
        val getGamesOp: withStartAction<List<GameConfig>> =
            TaskRunner.from(source.getApi().games(AppConstants.GAMES_REQUEST_PARAM))
                .doOnNext({ this.onGamesFetched(it) })
                .doOnError({ e -> onFetchError(e) })

        return getGamesOp
            .onErrorReturnItem(gameConfigs ?: ArrayList())
            .subscribeOn(Schedulers.io())
    }

    @Throws(Exception::class)
    internal fun onGamesFetched(gameConfigList: List<GameConfig>) {
        // An empty server list is handled like a failure and replaced by the bundled configs,
        // which are not persisted.
        if (gameConfigList.size != 0) {
            setGameConfigs(gameConfigList, true)
        } else {
            loadDefaultGameConfigs()
        }
    }

    private fun onFetchError(e: Throwable) {
        loadDefaultGameConfigs()
        ErrorReporter(this).report(e)
    }

    private fun loadDefaultGameConfigs() {
        // Load default game configs
        gameConfigs = readAssetList("games.json", GameConfigListType().type)
        if (CommonUtils.isNotEmpty(gameConfigs)) {
            setGameConfigs(gameConfigs!!, false)
        }
        // A missing or unreadable asset gives null, which is replaced so gameConfigs is not left
        // null here.
        if (gameConfigs == null) {
            gameConfigs = ArrayList<GameConfig>()
        }
    }

    fun <T> readAssetList(assetFileName: String, listType: Type): T? {
        try {
            val jsonStr = CommonUtils.readAsset(store.info, assetFileName)
            // Null or empty asset text returns null, and so does any exception, after it is
            // reported.
            if (jsonStr?.isNotEmpty() == true) {
                return ServiceLocator.getInstance().getJsonParser()
                    .fromJson(jsonStr, listType)
            }
        } catch (ex: Exception) {
            errorReporter.report(ex)
        }
        return null
    }

    override fun getBySlug(slug: String?): GameConfig? {
        // Linear scan with a case-insensitive match on the WLS slug, so "ABC" matches "abc". The
        // first match wins and the indexes are not used.
        val configs = gameConfigs
        if (configs != null && slug != null) {
            for (config in configs) {
                if (slug.equals(config.wlsSlug, true)) return config
            }
        }
        return null
    }
}
