package o

import com.app.dream11.core.service.HttpInterface

/** Where the games' configuration is fetched from: the app's REST interface. */
fun interface GameConfigDataSource {
    fun getApi(): HttpInterface
}
