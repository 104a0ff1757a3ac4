/*
 * Opens MobikwikWebViewActivity on a URL and checks that its progress callbacks show at most one
 * PaymentProcessingDialogFragment and remove it when hiding. Each call's effect only lands after
 * the main looper is idled, which is why every call is followed by an idle.
 */
package com.alralin.wallets.mobikwik

import org.robolectric.RuntimeEnvironment
import com.alralin.commons.PaymentProcessingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MobikwikWebViewActivityTest {

    @Test
    fun progressShowsOneProcessingDialogUntilThePageHasLoaded() {
        // newIntent carries the URL that the activity loads into its web view on creation.
        val intent = MobikwikWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "https://wallet.example/pay")
        val page = Robolectric.buildActivity(MobikwikWebViewActivity::class.java, intent).setup().get()
        assertEquals("https://wallet.example/pay", shadowOf(page.webView).lastLoadedUrl)

        // Progress below 100 arrives many times (each a main-thread callback of its own); only one
        // dialog is added under its tag.
        page.showProgress()
        ShadowLooper.idleMainLooper()
        page.showProgress()
        ShadowLooper.idleMainLooper()
        // Counting by type means a duplicate dialog under any tag would fail here.
        assertEquals(1, page.supportFragmentManager.fragments.count { it is PaymentProcessingDialogFragment })

        page.hideProgress()
        ShadowLooper.idleMainLooper()
        // Hiding removes the dialog that was found under the PPDF tag.
        assertNull(page.supportFragmentManager.findFragmentByTag("PPDF"))
    }
}
