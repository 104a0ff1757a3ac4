package com.app.dream11.react

import androidx.core.content.pm.PackageInfoCompat
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.cloneConstantState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A script asks the app's React module for the server's start settings, from a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReactPaymentTest.ShadowWritableNativeMap::class], instrumentedPackages = ["com.facebook.react.bridge"])
class AppInitTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        cloneConstantState.retrofit = null
        server.shutdown()
    }

    private fun appInit(): Any? {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        cloneConstantState.retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val settled = ArrayList<Any?>()
        Dream11ReactBridge(ReactApplicationContext(RuntimeEnvironment.getApplication()))
            .getAppInit(PromiseImpl({ settled.add(it[0]) }, { settled.add("rejected") }))
        return settled.single()
    }

    @Test
    fun theScriptsGetTheVersionRulesForThisInstallAndAFailedCallRejects() {
        val app = RuntimeEnvironment.getApplication()
        val installed = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        server.enqueue(MockResponse().setBody("""{"appUrl":"https://x","versionUpdateModel":""" +
            """{"minimumSupportedVersion":3,"recommendedVersion":9,"forceUpdateVersions":[$installed]}}"""))
        val map = Shadow.extract<ReactPaymentTest.ShadowWritableNativeMap>(appInit() as WritableNativeMap).values
        assertEquals(mapOf("minimumSupportedVersion" to 3, "recommendedVersion" to 9, "forceUpdate" to true), map)
        assertEquals("/init/v3", server.takeRequest().path)

        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals("rejected", appInit())
    }
}
