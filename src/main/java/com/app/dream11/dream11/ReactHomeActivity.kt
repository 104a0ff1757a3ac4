package com.app.dream11.dream11

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.app.dream11.model.FlowState
import com.app.dream11Pro.R
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import common.OpenChatTracker
import o.ActivityExtras
import o.FlowNavigator
import o.LocaleManager
import o.ReactBridge

/**
 * The launcher: React's activity, whose delegate (o.ActivityExtras) starts the tree's component
 * on the app's React host with the intent's extras as launch options. It keeps the stack of React
 * routes opened through navigate; the screen shows the top route over React's root view and
 * back returns to the one below it.
 */
open class ReactHomeActivity : ReactActivity() {
    private val routes = ArrayDeque<String>()
    private lateinit var routeView: TextView
    private var bottomTabsReady = false
    private var homeVisible = false

    /** The screen shows the language the user chose, once the start has set the locale up. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.getInstance()?.attachBaseContext(newBase) ?: newBase)
    }

    override fun getMainComponentName(): String = ReactBridge.moduleName()

    override fun createReactActivityDelegate(): ReactActivityDelegate = ActivityExtras(this, mainComponentName)

    /** The flow state leaves the extras before React reads them as its launch options. */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val flowState = FlowNavigator.takeFlowState(intent)
        super.onCreate(savedInstanceState)
        val reactRoot = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        (reactRoot.parent as ViewGroup).removeView(reactRoot)
        routeView = TextView(this).apply { setText(R.string.app_name) }
        setContentView(FrameLayout(this).apply {
            addView(routeView)
            addView(reactRoot)
        })
        flowState?.let { handleFlowState(it) }
    }

    fun navigate(args: Map<String, Any?>, route: String, flip: FlipNavigate) {
        // CLEAR_STACK and RESET both leave the new route alone on the stack.
        if (flip != FlipNavigate.PUSH) routes.clear()
        routes.addLast(route)
        routeView.text = route
    }

    /** Back goes to the route below the top one; with one route or none the activity closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (routes.size > 1) {
            routes.removeLast()
            routeView.text = routes.last()
        } else {
            super.onBackPressed()
        }
    }

    /** A flow state the home is asked to show: its route goes on top of the stack. */
    fun handleFlowState(flowState: FlowState): Boolean {
        navigate(emptyMap(), flowState.flowState.name, FlipNavigate.PUSH)
        return true
    }

    fun navigateTo(args: Map<String, Any?>, route: String, flip: FlipNavigate) = navigate(args, route, flip)

    fun showMobileVerifyBottomSheet(args: Map<String, Any?>, route: String, flip: FlipNavigate) =
        navigate(args, route, flip)

    fun onBottomTabsReady() {
        bottomTabsReady = true
    }

    fun isBottomTabsReady() = bottomTabsReady

    fun setHomeVisible(visible: Boolean) {
        homeVisible = visible
    }

    fun isHomeVisible() = homeVisible

    /**
     * The chat window in focus is the open chat, whose messages raise no notification; one that
     * loses focus leaves no chat open.
     */
    fun onChatWindowFocusChanged(inFocus: Boolean, groupId: String) {
        OpenChatTracker.openChatId = if (inFocus) groupId else null
    }

    fun getChatGroupInFocus() = OpenChatTracker.openChatId

    open fun isTransparent(): Boolean = false

    // The members the chat screens call on their host (chat part): each opens a route of the
    // React screens on the stack, as navigate does.

    fun navigateToReactRoute(params: Map<String, Any?>, route: String, flip: FlipNavigate) = navigate(params, route, flip)

    fun openReactRoute(params: Map<String, Any?>, route: String) = navigate(params, route, FlipNavigate.PUSH)

    fun openRoute(params: Map<*, *>, routeName: String, openWithFlip: FlipNavigate) =
        navigate(params.entries.associate { (key, value) -> key.toString() to value }, routeName, openWithFlip)

    /** A link opens in the web view route; type names how (the chat screens give "webview"). */
    fun openLink(url: String?, type: String) =
        navigate(mapOf("url" to url, "type" to type), com.garmeza.feature.react.ReactRoute.RNWebView.name, FlipNavigate.PUSH)

    fun openWebView(url: String?, type: String) = openLink(url, type)

    fun startContestJoinHelper(params: Map<String, Any?>) =
        navigate(params, com.app.dream11.utils.FlowStates.RN_CONTEST_JOIN_HELPER.name, FlipNavigate.PUSH)

    fun launchFlowState(flowState: FlowState) = handleFlowState(flowState)

    /** Puts the chat window of the group (or of the one-to-one chat) with this url on screen. */
    fun openChatWindow(isGroup: Boolean, chatUrl: String) = navigate(
        mapOf("groupId" to chatUrl),
        if (isGroup) com.garmeza.feature.react.ReactRoute.GroupChatWindow.name else com.garmeza.feature.react.ReactRoute.DMChatWindow.name,
        FlipNavigate.PUSH
    )
}
