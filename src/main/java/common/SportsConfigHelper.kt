package common

import app.BaseFeature
import o.FeatureRegistry

/** The games the app offers, as the match picker's params name them. */
class SportsConfigHelper {
    /** Where the games are read from: the app's feature base. */
    val configProvider: BaseFeature = FeatureRegistry.getInstance().nonUiContext

    /** The games offered, by name, comma-separated (null with none). */
    val sports: String?
        get() = configProvider.games?.mapNotNull { it.gameName }?.takeIf { it.isNotEmpty() }?.joinToString(",")
}
