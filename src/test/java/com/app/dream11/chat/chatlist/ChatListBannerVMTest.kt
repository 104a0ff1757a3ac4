/*
 * Runs the chat tab's promotion banner strip against a local MockWebServer acting as the GraphQL
 * endpoint. Each test points the stored GraphQL scheme and url at that server, clears the cached
 * client so the next request builds one for that address, registers one game config, enqueues a
 * banner response and binds a ChatListBannerVM to the inflated banner layout. The tests then check
 * the shimmer and visibility before and after loading, the request's variables, and that a strip
 * refresh does not stop later fetches. After each test the client is cleared again, the log flag
 * restored and the server stopped.
 */
package com.app.dream11.chat.chatlist

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.model.GameConfig
import com.app.dream11.ui.LoopingViewPager
import com.google.gson.Gson
import common.FlowOperationListener
import io.reactivex.Observable
import o.ChatListBannerBinding
import o.GraphQLClientProvider
import o.idleUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import shared.BuildFlags
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatListBannerVMTest {
    /**
     * Started when the test instance is built, so its host and port are known before the
     * preferences are written.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The flag's value before any test changed it, put back after each test.
     */
    private val flag = BuildFlags.isPtFileLogsEnable

    /** The process's one GraphQL client is made afresh, for this test's server and after it. */
    private fun forgetTheGraphQlClient() {
        // Sets the static field wave to null by reflection; for a static field the receiver passed
        // to set is ignored, hence the first null.
        GraphQLClientProvider::class.java.getDeclaredField("wave").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        // Keeps later tests from reusing a client pointed at this server, which stops next.
        forgetTheGraphQlClient()
        BuildFlags.isPtFileLogsEnable = flag
        server.shutdown()
    }

    @Test
    fun theChatTabsStripShowsTheActiveGamesBannersFromTheServer() {
        BuildFlags.isPtFileLogsEnable = true
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            // Plain http to the mock server's host and port, with a /graphql path.
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        // Needed after the url changes, since a client built earlier would keep its old address.
        forgetTheGraphQlClient()
        // The games' list as the app knows it, the active one (WLS id 1) among them.
        ServiceFactory.getInstance().serviceProvider.gameConfigService()
            .setGameConfigs(listOf(Gson().fromJson("""{"id":"c1","gameId":"1","gameName":"Cricket","wlsId":"1","WLSSlug":"cricket","wlsConfig":{}}""", GameConfig::class.java)), false)
        // One banner with one artwork, so the pager should end with exactly one page.
        val banner = """{"__typename":"PromotionFeedBanner","id":7,"title":"Cup week","isExternal":false,"redirectionType":"EXT_OUTSIDEAPP","redirectUrl":"https://example.org/cup","artwork":[{"__typename":"Artwork","src":"https://example.org/cup.png"}]}"""
        // MockWebServer answers requests in enqueue order, one response each; the banner list sits
        // under data.site.
        server.enqueue(MockResponse().setBody("""{"data":{"site":{"__typename":"Site","promotionFeedBanners":[$banner]}}}"""))

        // Wraps the application in a Material theme so the layout's Material views can inflate
        // outside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = ChatListBannerBinding(null, LayoutInflater.from(context).inflate(R.layout.adapter_chat_list_banner, null))
        // Navigation from the strip is ignored, and a flow asked for a result completes empty.
        val vm = ChatListBannerVM(true, object : FlowOperationListener {
            override fun performFlowOperation(flowState: FlowState) = Unit
            override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> = Observable.empty()
        }, 0L)
        binding.setVm(vm)
        // Applies the view model to the views at once, so the strip's starting state can be read.
        binding.executePendingBindings()
        val strip = binding.promotionView
        assertEquals(View.VISIBLE, strip.shimmerFrameLayout.visibility)

        vm.fetchPromotion(false)
        val pager: LoopingViewPager = strip.offersViewPager
        // Idles until the pager holds one banner, so the assertions below see the loaded state.
        idleUntil { pager.realCount == 1 }
        assertEquals(1, pager.realCount)
        assertEquals(View.GONE, strip.shimmerFrameLayout.visibility)
        // takeRequest returns the first recorded request; its body is the JSON sent to the
        // endpoint.
        val sent = server.takeRequest().body.readUtf8()
        // The body must contain the slug cricket and the values CHAT_BANNER and SMALL; the whole
        // body is the failure message.
        assertTrue(sent, sent.contains("\"slug\":\"cricket\"") && sent.contains("CHAT_BANNER") && sent.contains("SMALL"))
    }

    @Test
    fun theChatTabsStripIsShownOnceItsBannersLoad() {
        BuildFlags.isPtFileLogsEnable = true
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        forgetTheGraphQlClient()
        ServiceFactory.getInstance().serviceProvider.gameConfigService()
            .setGameConfigs(listOf(Gson().fromJson("""{"id":"c1","gameId":"1","gameName":"Cricket","wlsId":"1","WLSSlug":"cricket","wlsConfig":{}}""", GameConfig::class.java)), false)
        val banner = """{"__typename":"PromotionFeedBanner","id":7,"title":"Cup week","isExternal":false,"redirectionType":"EXT_OUTSIDEAPP","redirectUrl":"https://example.org/cup","artwork":[{"__typename":"Artwork","src":"https://example.org/cup.png"}]}"""
        server.enqueue(MockResponse().setBody("""{"data":{"site":{"__typename":"Site","promotionFeedBanners":[$banner]}}}"""))

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = ChatListBannerBinding(null, LayoutInflater.from(context).inflate(R.layout.adapter_chat_list_banner, null))
        val vm = ChatListBannerVM(true, object : FlowOperationListener {
            override fun performFlowOperation(flowState: FlowState) = Unit
            override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> = Observable.empty()
        }, 0L)
        binding.setVm(vm)
        binding.executePendingBindings()
        // Bound but not yet fetched, the view model keeps the strip hidden.
        assertEquals(false, vm.promotionVisibility.get())

        vm.fetchPromotion(false)
        idleUntil { binding.promotionView.offersViewPager.realCount == 1 }
        assertEquals(true, vm.promotionVisibility.get())
    }

    @Test
    fun theChatTabsStripStillTakesItsRequestsAfterARefresh() {
        BuildFlags.isPtFileLogsEnable = true
        DataHolderFactory.getInstance().provider.device.preferences.get().apply {
            putString("graphql_scheme", "http")
            putString("graphql_url", server.hostName + ":" + server.port + "/graphql")
        }
        forgetTheGraphQlClient()
        ServiceFactory.getInstance().serviceProvider.gameConfigService()
            .setGameConfigs(listOf(Gson().fromJson("""{"id":"c1","gameId":"1","gameName":"Cricket","wlsId":"1","WLSSlug":"cricket","wlsConfig":{}}""", GameConfig::class.java)), false)
        val banner = """{"__typename":"PromotionFeedBanner","id":7,"title":"Cup week","isExternal":false,"redirectionType":"EXT_OUTSIDEAPP","redirectUrl":"https://example.org/cup","artwork":[{"__typename":"Artwork","src":"https://example.org/cup.png"}]}"""
        // Two responses: one for the strip's own refresh, one for the view model's fetch after it.
        repeat(2) { server.enqueue(MockResponse().setBody("""{"data":{"site":{"__typename":"Site","promotionFeedBanners":[$banner]}}}""")) }

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = ChatListBannerBinding(null, LayoutInflater.from(context).inflate(R.layout.adapter_chat_list_banner, null))
        val vm = ChatListBannerVM(true, object : FlowOperationListener {
            override fun performFlowOperation(flowState: FlowState) = Unit
            override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> = Observable.empty()
        }, 0L)
        binding.setVm(vm)
        binding.executePendingBindings()

        binding.promotionView.refresh()
        // Waits up to 10 s so the refresh's request is consumed before the next one is read.
        server.takeRequest(10, TimeUnit.SECONDS)
        // The chat tab's next request still reaches the strip and loads with its arguments.
        vm.fetchPromotion(false)
        // Null if no request arrives within 10 s; the assertion message then reads null.
        val sent = server.takeRequest(10, TimeUnit.SECONDS)?.body?.readUtf8()
        assertTrue("$sent", sent != null && sent.contains("CHAT_BANNER"))
    }
}
