/*
 * Saves a campaign link to the preference store and checks what the attribution module, taken from
 * the app's React packages by name, resolves for each UTM field. It then checks how tracker names
 * map to EventTracker values. Each promise appends its resolve value, or a rejected marker, in
 * call order.
 */
package com.app.dream11.react

import app.UtmParamsHelper
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scripts' attribution module, as the app's React host makes it. */
@RunWith(RobolectricTestRunner::class)
class ReactAttributionModuleTest {

    @Test
    fun theScriptsReadTheCampaignTheAppWasOpenedWithAndNameTheirTrackers() {
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val module = (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }
            .flatMap { it.createNativeModules(ReactApplicationContext(app)) }
            .first { it.name == "D11AttributionModule" } as D11ReactNativeAttributionModuleImpl
        // The link carries only utm_source and utm_campaign.
        UtmParamsHelper.Info(app.preferenceStore).save(UTMParams("https://app.example/open?utm_source=mail&utm_campaign=spring"))

        val answers = mutableListOf<Any?>()
        val promise = { PromiseImpl(Callback { answers.add(it[0]) }, Callback { answers.add("rejected") }) }
        module.utmSource(promise())
        module.utmCampaign(promise())
        module.utmRetarget(promise())
        module.utmTerm(promise())
        // Retarget resolves the campaign value. Term is absent from the link, so it resolves null
        // rather than rejecting.
        assertEquals(listOf("mail", "spring", "spring", null), answers)

        assertEquals(EventTracker.IN_HOUSE, module.getEventTracker("d11Analytics"))
        // An unknown tracker name gets a default tracker instead of an error.
        assertEquals(EventTracker.APPSFLYER, module.getEventTracker("unknown"))
    }
}
