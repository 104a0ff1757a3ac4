/*
 * Supplies the native view behind the React Native component "Dream11PagerAnimation" and toggles
 * its animation through the "animate" prop. Each new view gets its own view model, built from a
 * drawable, this manager's shared page listener, a Lottie file name chosen by the saved locale and
 * a controller config of four pages. Page selections that reach the shared listener become
 * tracking events, each naming the page's screen.
 */
package com.app.dream11.ui.pagerAnimation

import com.app.dream11.localeManager.D11Locale
import com.app.dream11Pro.R
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import o.DependencyProvider
import o.EventCategory
import o.LocaleManager
import o.PagerAnimationController
import o.PagerAnimationVM as PagerAnimationViewModel
import o.ScreenId
import o.TrackingEvent
import o.SafeRunner.run as runBlock

class Dream11PagerAnimationManager(val context: ReactApplicationContext) :
    ViewGroupManager<Dream11PagerAnimationView>() {

    companion object {
        const val REACT_CLASS = "Dream11PagerAnimation"
        /**
         * Matches the four screen ids in sendCaraousalEvent, which covers pages 0 to 3.
         */
        const val ANIMATION_PAGE_COUNT = 4
    }

    private var isAnimationActive = false

    /**
     * A single instance is shared by the view models of every view this manager creates.
     */
    private val pagerAnimationHandler = object : PagerAnimationViewModel.OnPageSelectedListener {
        override fun onPageSelected(page: Int) {
            sendCaraousalEvent(page)
        }
    }

    override fun getName() = REACT_CLASS

    override fun createViewInstance(reactContext: ThemedReactContext): Dream11PagerAnimationView {
        // The two-argument constructor is the only one that inflates the binding. Without a
        // binding, setPagerAnimationVM neither sets the variable nor builds the controller.
        val view = Dream11PagerAnimationView(reactContext, null)
        val viewModel = pagerAnimationHandler?.let {
            PagerAnimationViewModel(
                R.drawable.players,
                it,
                getLottieFileName(),
                config = PagerAnimationController.Config(17f, 28f, ANIMATION_PAGE_COUNT)
            )
        }
        viewModel?.also { view.setPagerAnimationVM(it) }
        return view
    }

    @ReactProp(name = "animate", defaultBoolean = false)
    fun setAnimationEnabled(view: Dream11PagerAnimationView, enabled: Boolean) {
        // Each view's own view model state is checked, so every view created by this manager is updated.
        if (view.vm?.isActive()?.get() == enabled) return
        isAnimationActive = enabled
        // The view subscribes to this field's observable, so the new value starts or stops its
        // controller.
        view.vm?.isActive()?.set(enabled)
    }

    private fun getLottieFileName(): String {
        var locale = LocaleManager.preferences.locale
        // Marathi falls back to the English animation file. Every other locale keeps its own
        // androidLangKey.
        locale = if (locale != D11Locale.MARATHI) locale else D11Locale.ENGLISH
        return "splash_to_mobile_${locale.androidLangKey}.json"
    }

    private fun sendCaraousalEvent(page: Int) {
        runBlock {
            DependencyProvider.provide().tracker.trackEvent(
                TrackingEvent(
                    ScreenId(
                        when (page) {
                            0 -> "welcomeScreen"
                            1 -> "selectAMatch"
                            2 -> "createTeams"
                            3 -> "joinContests"
                            else -> "na"
                        }
                    ), EventCategory("login_selection")
                )
            )
        }
    }
}
