/*
 * Resolves server-driven UI components by looking up stored campaigns, either as a Component or as
 * a JSON string. Both public lookups first check the SDUI feature flag, then search
 * CampaignStorageManager's stored campaigns by template name and optional alias, and fall back to
 * a caller-supplied default when nothing matches or an exception occurs. Native lookups store the
 * found campaign's JSON in an in-memory map, which getStringifiedCampaign reads on later calls
 * unless a force refresh is asked for. Every path reports an analytics event naming its source
 * (default, storage or cached) or an error.
 */
package com.app.dream11.sdui

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import common.CampaignStorageManager
import o.SduiComponentFoundViaName as ComponentFoundEvent
import o.SduiComponentName as ComponentNameProperty
import o.ErrorMessageProperty
import common.ErrorProperty
import common.ErrorTagProperty
import common.FeatureProvider
import o.ForceRefreshBoolean as ForceRefreshProperty
import common.GetLayoutEvent
import common.LayoutSourceProperty
import common.PlatformProperty
import o.SduiEnabledFlag as SduiEnabledProperty
import common.SduiErrorEvent
import analytics.currentTimestamp as currentTime
import o.report as logException

class SDUICampaignService private constructor() {

    /**
     * Maps "name_alias" keys to campaign JSON; both lookup paths write it, only
     * getStringifiedCampaign reads it, and clearSDUIStorage empties it.
     */
    private val accessedComponentsMap = mutableMapOf<String, String>()

    /**
     * Resolved on first use, so FeatureProvider must be ready before any lookup.
     */
    private val appFeature by lazy {
        FeatureProvider.getInstance().getSduiFeature()
    }

    companion object {
        @Volatile
        private var instance: SDUICampaignService? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and the second null
         * check inside synchronized keeps two threads from each building an instance.
         */
        fun getInstance(): SDUICampaignService =
            instance ?: synchronized(this) {
                instance ?: SDUICampaignService().also { instance = it }
            }
    }

    /**
     * Returns the layout for a component: the template of the stored campaign that matches the
     * name and alias, or the given default component when the campaign has already ended.
     *
     * @param componentName name of the component to look up
     * @param defaultComponent component used when no stored campaign can be used
     * @return the template of the matching campaign, else the default component
     */

    fun getComponentLayout(
        componentName: String,
        defaultComponent: Component,
        componentAlias: String = "",
        isForceRefresh: Boolean = false,
        isStorageSDUI: Boolean = false,
    ): Component {
        val defaultCampaign = getDefaultCampaign(defaultComponent)
        val campaignObject = getCampaignObject(
            componentName,
            defaultCampaign,
            componentAlias,
            isStorageSDUI,
            isForceRefresh
        )
        val currentTime = currentTime()
        // An endTime of 0 means no expiry, so the check is skipped.
        if (campaignObject.endTime!=0L && currentTime > campaignObject.endTime) {
            return defaultComponent
        }
        return campaignObject.template
    }

    private fun getCampaignObject(
        componentName: String,
        campaign: Campaign,
        componentAlias: String = "",
        isStorageSDUI: Boolean = false,
        isForceRefresh: Boolean = false,
    ): Campaign {
        try {
            // With SDUI off, storage is never read and the caller's default campaign comes back
            // unchanged.
            if (!appFeature.isSduiEnabled()) {
                emitGetLayoutEvent(componentName, isForceRefresh, "default")
                return campaign
            }
            // Key example: name "banner" with the default empty alias gives "banner_".
            val componentNameAlias = "${componentName}_$componentAlias"
            val componentFound = findCampaignByComponentName(
                CampaignStorageManager.getAllComponentsFromStorage(),
                componentName,
                componentAlias
            )
            // Only the native path caches and reports "storage"; with isStorageSDUI the found
            // campaign is returned without either.
            return if (componentFound != null && !isStorageSDUI) { // Native
                val stringifiedCampaign = Gson().toJson(componentFound)
                accessedComponentsMap[componentNameAlias] = stringifiedCampaign
                emitGetLayoutEvent(componentName, isForceRefresh, "storage")
                componentFound
            } else {
                componentFound ?: campaign
            }
        } catch (exception: Exception) {
            emitErrorEvent(
                exception,
                "Native SDUI: Error in getComponentLayout",
                "Error occurred while retrieving a component by name from the list of components."
            )
        }
        // Reached only after an exception, so any failure in lookup or serialization yields the
        // default campaign.
        return campaign
    }

    fun getDefaultCampaign(component: Component): Campaign {
        // A campaign wrapping the component, with zero numbers and empty strings in its other
        // fields.
        return Campaign(0L, "", 0L, 0L, 0L, "", component)
    }

    private fun findCampaignByComponentName(
        components: List<Campaign>,
        componentName: String,
        componentAlias: String
    ): Campaign? {
        return try {
            // Takes the first match in list order, so when several stored campaigns share a name
            // and alias, later ones are never returned.
            components.firstOrNull { obj ->
                obj.template.name == componentName &&
                        isAliasContainAndMatching(obj.template.data, componentAlias)
            }?.also {
                ServiceFactory.getInstance().getServiceProvider().getAnalyticsService().analyticsEvent(
                    ComponentFoundEvent(ComponentNameProperty(componentName)),
                    ServiceFactory.getInstance().getServiceProvider()
                        .getAnalyticsMasterEvent().getMasterEventType(),
                    setOf(EventTracker.IN_HOUSE)
                )
            }
        } catch (exception: Exception) {
            emitErrorEvent(
                exception,
                "Native SDUI: Error in findComponentByName $componentName",
                "Error occurred while searching for a component by name in the list of components."
            )
            null
        }
    }

    private fun emitGetLayoutEvent(
        componentName: String,
        isForceRefresh: Boolean,
        source: String
    ) {
        ServiceFactory.getInstance().getServiceProvider().getAnalyticsService().analyticsEvent(
            GetLayoutEvent(
                ComponentNameProperty(componentName),
                LayoutSourceProperty(source),
                ForceRefreshProperty(isForceRefresh),
                SduiEnabledProperty(appFeature.isSduiEnabled()),
            ),
            ServiceFactory.getInstance().getServiceProvider()
                .getAnalyticsMasterEvent().getMasterEventType(),
            setOf(EventTracker.IN_HOUSE)
        )
    }

    private fun isAliasContainAndMatching(
        data: Map<String, Any?>?,
        componentAlias: String,
    ): Boolean {
        // Templates with no "componentAlias" key match any alias, the empty one included. If the
        // key exists, its value's text must equal the alias, so a null value matches only the
        // alias "null".
        return if (data?.containsKey("componentAlias") == true) {
            data["componentAlias"].toString() == componentAlias
        } else {
            true
        }
    }

    private fun emitErrorEvent(error: Exception, tag: String, message: String) {
        ServiceFactory.getInstance().getServiceProvider().getAnalyticsService().analyticsEvent(
            SduiErrorEvent(ErrorTagProperty(tag), ErrorProperty(error.toString()), ErrorMessageProperty(message), PlatformProperty("Android-Native")),
            ServiceFactory.getInstance().getServiceProvider()
                .getAnalyticsMasterEvent().getMasterEventType(),
            setOf(EventTracker.IN_HOUSE)
        )
        error.logException()
    }

    fun getStringifiedCampaign(
        componentName: String,
        defaultCampaign: Campaign,
        componentAlias: String = "",
        isForceRefresh: Boolean = false,
        isStorageSDUI: Boolean = false
    ): String {
        return try {
            if (!appFeature.isSduiEnabled()) {
                emitGetLayoutEvent(componentName, isForceRefresh, "default")
                return Gson().toJson(defaultCampaign)
            }
            val componentNameAlias = "${componentName}_$componentAlias"
            // A force refresh skips the cache and reads storage again, then overwrites the cached
            // entry on the native path.
            if (!isForceRefresh) {
                accessedComponentsMap[componentNameAlias]?.let {
                    emitGetLayoutEvent(componentName, isForceRefresh, "cached")
                    // Returns from the whole method, not just the let block, so storage is not
                    // searched.
                    return@getStringifiedCampaign it
                }
            }
            findCampaignByComponentName(
                CampaignStorageManager.getAllComponentsFromStorage(),
                componentName,
                componentAlias
            )?.let {
                if(!isStorageSDUI){//Native
                    val stringifiedCampaign = Gson().toJson(it)
                    accessedComponentsMap[componentNameAlias] = stringifiedCampaign
                    emitGetLayoutEvent(componentName, isForceRefresh, "storage")
                    stringifiedCampaign
                }else{//storageSDUI
                    // Storage-mode results are serialized fresh each time and not cached.
                    Gson().toJson(it)
                }

            } ?: run {
                // Reached when no stored campaign matches; no layout event is sent in this case.
                Gson().toJson(defaultCampaign)
            }
        } catch (exception: Exception) {
            emitErrorEvent(
                exception,
                "Native SDUI: Error in getComponentLayout",
                "Error occurred while retrieving a component by name from the list of components."
            )
            Gson().toJson(defaultCampaign)
        }
    }


    /**
     * Clears the cache of campaigns that were already serialized for their components.
     */
    fun clearSDUIStorage() {
        // Affects only the in-memory JSON cache, not the campaigns held by CampaignStorageManager.
        accessedComponentsMap.clear()
    }

}
