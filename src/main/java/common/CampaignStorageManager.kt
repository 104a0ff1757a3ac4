package common

import com.app.dream11.sdui.Campaign
import com.google.gson.reflect.TypeToken
import o.FeatureRegistry
import o.GsonProvider

/**
 * The server-driven UI's campaigns as the device keeps them: a JSON list of [Campaign]s in the
 * device's settings store under "sdui_campaigns" (the scripts write it through the storage module;
 * key guessed). Nothing stored, or text that isn't such a list, reads as no campaigns.
 */
object CampaignStorageManager {
    private const val KEY = "sdui_campaigns"

    @JvmStatic
    fun getAllComponentsFromStorage(): List<Campaign> {
        val json = FeatureRegistry.getInstance().settings.getString(KEY, "")
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            GsonProvider.provideGson().fromJson<List<Campaign>>(json, object : TypeToken<List<Campaign>>() {}.type)
                ?.filterNotNull() ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }
}
