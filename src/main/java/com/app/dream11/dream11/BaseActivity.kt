package com.app.dream11.dream11

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11Pro.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import o.CoreComponentProvider
import o.DefaultBackHandler
import o.ErrorHandler
import o.FlowNavigator
import shared.BlockScreenshot
import shared.CoreComponent

/**
 * Base of the app's native screens: a toolbar above the screen's own content, portrait unless the
 * screen opts out, and the flow states an operation asks for handed to the screen's
 * handleFlowState; a state the screen doesn't show opens its own screen (o.FlowNavigator), and a
 * screen opened for a flow state is handed that state when it is made.
 */
open class BaseActivity : AppCompatActivity(), DefaultBackHandler, CoreComponentProvider {

    var toolbar: Toolbar? = null
        private set
    var toolbarImage: ImageView? = null
        private set
    private var childContainer: FrameLayout? = null

    /** The screen's subscriptions, disposed of when the screen is destroyed. */
    val compositeDisposable = CompositeDisposable()

    /** The screen's name in performance events: its class's name, as a fragment's. */
    open val activeScreenName: String
        get() = javaClass.simpleName

    /** The view that error messages and snackbars are shown in. */
    val rootView: View
        get() = findViewById<View>(android.R.id.content)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before the window is made, so the screen never starts in landscape.
        if (shouldSetOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        if (this is BlockScreenshot) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (shouldHideSoftInput()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        setContentView(R.layout.activity_base)
        toolbar = findViewById(R.id.base_toolbar)
        toolbarImage = findViewById(R.id.base_toolbar_image)
        childContainer = findViewById(R.id.base_child_container)
        setSupportActionBar(toolbar)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A screen recreated from saved state has shown its state already.
        if (savedInstanceState == null) {
            FlowNavigator.flowStateOf(intent)?.let { handleFlowState(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Errors, and the login prompt they may lead to, are shown on the screen in front.
        ErrorHandler.getInstance().setActivity(this)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /** Screens that must turn with the device (or can't be locked, as on API 26) answer false. */
    open fun shouldSetOrientation(): Boolean = true

    /** Screens that open with the keyboard wanted (an input to type in) answer false. */
    open fun shouldHideSoftInput(): Boolean = true

    /**
     * A screen's own flow states: it shows what the state asks for and answers true. The base
     * screen shows none of its own (false), so the state's own screen is opened for it.
     */
    open fun handleFlowState(flowState: FlowState?): Boolean = false

    fun performFlowOperation(flowState: FlowState) {
        if (!handleFlowState(flowState)) {
            FlowNavigator.navigate(flowState, this)
        }
    }

    private val flowStateResults = PublishSubject.create<FlowStateResult>()

    /**
     * Opens the flow state's screen for a result, which follows: the next result a screen opened
     * so hands back.
     */
    fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> {
        val result = flowStateResults.take(1)
        if (!handleFlowState(flowState)) {
            FlowNavigator.navigateForResult(flowState, this, FLOW_STATE_REQUEST_CODE)
        }
        return result
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FLOW_STATE_REQUEST_CODE) {
            flowStateResults.onNext(FlowStateResult(resultCode == RESULT_OK).apply { data?.extras?.let { putExtras(it) } })
        }
    }

    /** Puts the screen's content below the toolbar, in place of any content set before. */
    fun setChildsContent(view: View) {
        childContainer?.run {
            removeAllViews()
            addView(view)
        }
    }

    fun setChildsContent(layoutResId: Int) {
        childContainer?.let { setChildsContent(LayoutInflater.from(this).inflate(layoutResId, it, false)) }
    }

    fun showToolbar() {
        toolbar?.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        toolbar?.visibility = View.GONE
    }

    fun showBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setStatusBarColor(colorResId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    fun setToolbarBackgroundColor(colorResId: Int) {
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, colorResId))
    }

    /** The app's core component, which the application holds. */
    override fun provideCoreComponent(): CoreComponent =
        (application as CoreComponentProvider).provideCoreComponent()

    /** Ends the screen with a successful result carrying the given extras. */
    fun setResultAndFinish(result: Intent) {
        setResult(RESULT_OK, result)
        finish()
    }

    /** The platform's back behaviour, for screens whose own back press does something else. */
    @Suppress("DEPRECATION")
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    // The chat screens' members (chat part): the image preview's black toolbar and the helper
    // that puts a screen's fragment in its content.
    fun setBlacktoolbar() = setToolbarBackgroundColor(android.R.color.black)

    val fragmentHelper: FragmentHelper by lazy { FragmentHelper(this) }

    private companion object {
        /** The request code of the screens opened for a flow state's result. */
        const val FLOW_STATE_REQUEST_CODE = 0x0F10
    }
}
