package com.app.dream11.dream11

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.app.dream11.chat.groups.GroupJoinBottomSheet
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.mobileverify.MobileVerifyBottomSheet
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import common.OpenChatTracker
import o.ActivityExtras
import o.BundleUtils
import o.CLElement
import o.FeatureRegistry
import o.FlowNavigator
import o.LocaleManager
import o.ReactBridge

/**
 * The launcher: one of the app's screens (a BaseActivity, as the native chat screens it hosts take
 * their host to be) that runs React as React's own activity does, through a delegate
 * (o.ActivityExtras) starting the tree's component on the app's React host with the intent's
 * extras as launch options. It keeps the stack of React routes opened through navigate; the
 * screen shows the top route over React's root view and back returns to the one below it.
 */
open class ReactHomeActivity : BaseActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    private val routes = ArrayDeque<String>()
    private lateinit var routeView: TextView
    private var bottomTabsReady = false
    private var homeVisible = false
    private val delegate by lazy { ActivityExtras(this, getMainComponentName()) }

    /** The screen shows the language the user chose, once the start has set the locale up. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.getInstance()?.attachBaseContext(newBase) ?: newBase)
    }

    open fun getMainComponentName(): String = ReactBridge.moduleName()

    /**
     * The flow state leaves the extras before React reads them as its launch options; a link the
     * screen is opened with (app.DeepLinkHandler.handle) opens its own screen, once.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        val flowState = FlowNavigator.takeFlowState(intent)
        super.onCreate(savedInstanceState)
        delegate.hostCreated(savedInstanceState)
        val reactRoot = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        (reactRoot.parent as ViewGroup).removeView(reactRoot)
        routeView = TextView(this).apply { setText(R.string.app_name) }
        setContentView(FrameLayout(this).apply {
            addView(routeView)
            addView(reactRoot)
            // The native screens of the React routes (the chat list and windows) show here.
            addView(FrameLayout(context).apply { id = R.id.native_route_container })
        })
        flowState?.let { handleFlowState(it) }
        if (savedInstanceState == null) intent.data?.let { FeatureRegistry.getInstance().getDeepLinking().open(it.toString(), true, this) }
    }

    // React's part of the screen's life, as React's activity hands it to the delegate.
    override fun onPause() {
        super.onPause()
        delegate.hostPaused()
    }

    override fun onResume() {
        super.onResume()
        delegate.hostResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.hostDestroyed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        delegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean =
        delegate.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event)

    override fun onNewIntent(intent: Intent) {
        if (!delegate.onNewIntent(intent)) super.onNewIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        delegate.onConfigurationChanged(newConfig)
    }

    override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionListener?) =
        delegate.requestPermissions(permissions, requestCode, listener)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun navigate(args: Map<String, Any?>, route: String, flip: FlipNavigate) {
        // CLEAR_STACK and RESET both leave the new route alone on the stack.
        if (flip != FlipNavigate.PUSH) routes.clear()
        routes.addLast(route)
        routeView.text = route
        if (flip != FlipNavigate.PUSH) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // A route whose screen is native is shown as the React screen shows it: in the native
        // frame that the route's name and params are set on.
        if (route in NativeRouteFragment.ROUTES) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.native_route_container, NativeRouteFragment.of(route, args))
                .addToBackStack(route)
                .commit()
        }
    }

    /** Back goes to the route below the top one; with one route or none the activity closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (routes.size > 1) {
            if (routes.removeLast() in NativeRouteFragment.ROUTES) supportFragmentManager.popBackStack()
            routeView.text = routes.last()
        } else if (!delegate.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * A flow state the home is asked to show: its route goes on top of the stack; the mobile-verify
     * state opens its sheet, a group invite the group's join sheet; a state with a native screen of
     * its own is left to the caller, which starts that screen.
     */
    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState == null) return false
        if (flowState.flowState == FlowStates.ACTION_VERIFY_MOBILE_NUMBER) {
            MobileVerifyBottomSheet().show(supportFragmentManager, MOBILE_VERIFY_TAG)
            return true
        }
        if (flowState.flowState == FlowStates.GROUP_INVITE || flowState.flowState == FlowStates.GROUP_INVITE_POPUP) {
            joinGroup(flowState, null)
            return true
        }
        if (FlowNavigator.hasScreen(flowState)) return false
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

    companion object {
        private const val MOBILE_VERIFY_TAG = "mobile_verify"

        /** The home screen opened on the React route of [clElement] (its route and params as launch options). */
        fun createIntent(context: Context, clElement: CLElement): Intent =
            Intent(context, ReactHomeActivity::class.java).putExtras(BundleUtils.toBundle(clElement))
    }

    // The members the chat screens call on their host (chat part): each opens a route of the
    // React screens on the stack, as navigate does.

    fun navigateToReactRoute(params: Map<String, Any?>, route: String, flip: FlipNavigate) = navigate(params, route, flip)

    fun openReactRoute(params: Map<String, Any?>, route: String) = navigate(params, route, FlipNavigate.PUSH)

    fun startReactRoute(params: Map<String, Any?>, route: String, flip: FlipNavigate) = navigate(params, route, flip)

    fun openRoute(params: Map<out Any?, Any?>, routeName: String, openWithFlip: FlipNavigate) =
        navigate(params.entries.associate { (key, value) -> key.toString() to value }, routeName, openWithFlip)

    /** A link opens in the web view route; type names how (the chat screens give "webview"). */
    fun openLink(url: String?, type: String) =
        navigate(mapOf("url" to url, "type" to type), com.garmeza.feature.react.ReactRoute.RNWebView.name, FlipNavigate.PUSH)

    fun openWebView(url: String?, type: String) = openLink(url, type)

    fun startContestJoinHelper(params: Map<String, Any?>) =
        navigate(params, com.app.dream11.utils.FlowStates.RN_CONTEST_JOIN_HELPER.name, FlipNavigate.PUSH)

    fun launchFlowState(flowState: FlowState) = handleFlowState(flowState)

    /** Shows the group's join sheet; the listener hears the join (else the sheet opens the group's chat). */
    fun joinGroup(flowState: FlowState, listener: IGroupJoinListener?) =
        GroupJoinBottomSheet(this, flowState, listener).show()

    /** Puts the chat window of the group (or of the one-to-one chat) with this url on screen. */
    fun openChatWindow(isGroup: Boolean, chatUrl: String) = navigate(
        mapOf("groupId" to chatUrl),
        if (isGroup) com.garmeza.feature.react.ReactRoute.GroupChatWindow.name else com.garmeza.feature.react.ReactRoute.DMChatWindow.name,
        FlipNavigate.PUSH
    )
}
