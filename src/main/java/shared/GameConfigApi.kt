package shared

import app.Database
import o.HttpClient

/** The games' configuration fetched through the graph's client and kept in the device's database. */
class GameConfigApi(
    private val client: HttpClient,
    private val analytics: Device,
    private val database: Database
)
