package com.alralin.netbanking

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import common.ActivityClickListener
import o.NetBankingBackClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetBankingWebViewActivityTest {
    private fun launch(): NetBankingWebViewActivity {
        val intent = NetBankingWebViewActivity.createIntent(
            RuntimeEnvironment.getApplication(), "request", "checksum", "HDFC"
        )
        return Robolectric.buildActivity(NetBankingWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun closingThePageHandsBackAUserCancelledResult() {
        for (close in listOf<(NetBankingWebViewActivity) -> Unit>(
            { ActivityClickListener(it).onClick(null) },
            { NetBankingBackClickListener(it).onClick(null) }
        )) {
            val activity = launch()
            close(activity)
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            assertTrue(shadowOf(activity).resultIntent.getStringExtra("result")!!.contains("FE006"))
        }
    }
}
