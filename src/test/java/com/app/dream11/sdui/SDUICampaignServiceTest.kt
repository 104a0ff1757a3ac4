/*
 * Exercises the singleton SDUI campaign service over campaign JSON written straight into the
 * feature registry's settings under the sdui_campaigns key. Lookups are gated by the
 * is_sdui_enabled remote config. When that config is off, or when no running campaign matches both
 * name and alias, the caller's fallback component comes back as the same object. The service also
 * caches stringified campaigns, so each test resets the config and clears storage afterwards.
 */
package com.app.dream11.sdui

import o.FeatureRegistry
import o.StartedExperiments
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A screen asks the SDUI service for a component's layout: the device's stored campaigns, when SDUI is on. */
@RunWith(RobolectricTestRunner::class)
class SDUICampaignServiceTest {
    private val fallback = Component(name = "banner", data = mapOf("text" to "default"))
    private val service = SDUICampaignService.getInstance()

    @After
    fun restore() {
        StartedExperiments.remoteConfig(null)
        // The singleton outlives each test, and clearing storage also drops its cache, as the last
        // check of the second test shows.
        service.clearSDUIStorage()
    }

    private fun store(json: String) = FeatureRegistry.getInstance().settings.putString("sdui_campaigns", json)

    @Test
    fun aStoredCampaignOfTheNameAndAliasIsServedWhileSduiIsOnAndNotEnded() {
        // Campaign 1 (alias top) ends at 1000, long past. Campaign 2 (alias side) has endTime 0,
        // which the side lookup below treats as still running.
        store("""[{"id":1,"name":"old","startTime":0,"endTime":1000,"templateId":1,"templateName":"t",
                 "template":{"name":"banner","data":{"componentAlias":"top","text":"ended"}}},
                {"id":2,"name":"live","startTime":0,"endTime":0,"templateId":2,"templateName":"t",
                 "template":{"name":"banner","data":{"componentAlias":"side","text":"side"}}}]""")

        // Off (the config's default): the screen's own component.
        assertSame(fallback, service.getComponentLayout("banner", fallback, "side"))

        StartedExperiments.remoteConfig(mapOf("is_sdui_enabled" to true))
        assertEquals("side", service.getComponentLayout("banner", fallback, "side").data!!["text"])
        // The first match is a campaign that ended: the default component again.
        assertSame(fallback, service.getComponentLayout("banner", fallback, "top"))
        // An alias no campaign has, or stored text that is no campaign list: the default.
        assertSame(fallback, service.getComponentLayout("banner", fallback, "bottom"))
        // Text that does not parse as a campaign list must also fall back rather than fail the
        // lookup.
        store("not json")
        assertSame(fallback, service.getComponentLayout("banner", fallback, "side"))
    }

    @Test
    fun theStringifiedCampaignIsCachedUntilAForcedRefreshOrAClear() {
        StartedExperiments.remoteConfig(mapOf("is_sdui_enabled" to true))
        store("""[{"id":2,"name":"v1","startTime":0,"endTime":0,"templateId":2,"templateName":"t","template":{"name":"card"}}]""")
        val default = service.getDefaultCampaign(Component(name = "card"))
        assertTrue(service.getStringifiedCampaign("card", default).contains("\"v1\""))

        store("""[{"id":3,"name":"v2","startTime":0,"endTime":0,"templateId":2,"templateName":"t","template":{"name":"card"}}]""")
        // Storage now holds v2, but the plain call still returns the cached v1.
        assertTrue(service.getStringifiedCampaign("card", default).contains("\"v1\""))
        // isForceRefresh rereads storage and so picks up v2.
        assertTrue(service.getStringifiedCampaign("card", default, isForceRefresh = true).contains("\"v2\""))
        store("[]")
        service.clearSDUIStorage()
        // With the cache cleared and no stored campaign, the default campaign built above is
        // stringified instead.
        assertTrue(service.getStringifiedCampaign("card", default).contains("\"name\":\"\""))
    }
}
