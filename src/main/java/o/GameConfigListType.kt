/*
 * Gson TypeToken keeping the generic List<GameConfig> type for parsing a JSON array.
 */
package o

import com.google.gson.reflect.TypeToken
import com.app.dream11.model.GameConfig

internal class GameConfigListType : TypeToken<List<GameConfig>>()
