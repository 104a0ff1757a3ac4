/*
 * Runs a minimal BaseBottomSheetFragment subclass in a Robolectric activity to check how the sheet
 * works with its presenter. Adding the sheet starts the presenter with the sheet's flow state and
 * delivers the presenter's page model. View events the presenter posts arrive while the view
 * exists and stop once the sheet is removed. The main looper is idled after each transaction or
 * post so queued work runs before the assertions. A second test checks that
 * onDismissFinishActivity finishes the activity only when the sheet was not added to the back
 * stack.
 */
package com.app.dream11.core.ui

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import o.BaseViewModel
import o.CheckBoxBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetFragmentTest {

    /**
     * Records the flow state passed to onStart before calling the base, so the test can compare it
     * with the one set on the sheet.
     */
    class PagePresenter : BaseViewModel<String>() {
        var startedWith: FlowState? = null
        /**
         * This string is the page model that the sheet later receives through onPageVMUpdate.
         */
        override fun initializeVM(): String = "page"
        override fun onStart(flowState: FlowState?) {
            startedWith = flowState
            super.onStart(flowState)
        }
    }

    /** A sheet as the app's sheets are: a layout's binding, a presenter, the page model and view events it shows. */
    class PageSheet : BaseBottomSheetFragment<String>() {
        /**
         * One presenter per sheet, and the test posts view events through it directly.
         */
        val presenter = PagePresenter()
        /**
         * pages and events record each delivery in order, so the test can check both content and
         * count.
         */
        val pages = mutableListOf<String>()
        val events = mutableListOf<Any?>()
        override fun getFragmentLayout(): Int = R.layout.layout_check_box
        override fun getPresenter(): BaseViewModel<String> = presenter
        override fun onPageVMUpdate(vm: String) { pages.add(vm) }
        override fun onDataViewEvent(evt: Any?) { events.add(evt) }
        // The sheet's literal theme id has no resource here.
        override fun setSheetStyle() {}
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Set after the base onCreate and before the view is created, so this inflated root
            // becomes the sheet's view and getRootBinding returns the same binding.
            binding = CheckBoxBinding(null, LayoutInflater.from(requireContext()).inflate(R.layout.layout_check_box, null))
        }
    }

    @Test
    fun theSheetShowsItsPresentersPageAndEventsUntilItsViewGoes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PageSheet()
        val flowState = FlowState(FlowStates.GROUP_CHAT_BOTTOMSHEET)
        // The flow state is set before the sheet is added, and adding it is what starts the
        // presenter with that state.
        sheet.setFlowState(flowState)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        // commitNow runs the fragment lifecycle at once. Idling the main looper then runs anything
        // queued during it before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame shows the presenter received the very object set on the sheet.
        assertSame(flowState, sheet.presenter.startedWith)
        assertEquals(listOf("page"), sheet.pages)
        // The view the fragment shows is the root of the binding built in onCreate.
        assertSame(sheet.getRootBinding().root, sheet.view)
        sheet.presenter.postViewEvent("shown")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("shown"), sheet.events)

        // Once the view is gone the presenter's events no longer reach the sheet.
        activity.supportFragmentManager.beginTransaction().remove(sheet).commitNow()
        sheet.presenter.postViewEvent("late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("shown"), sheet.events)
    }

    @Test
    fun dismissingTheLastSheetClosesItsScreenButNotOneOnTheBackStack() {
        val stacked = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val onStack = PageSheet()
        // addToBackStack with an asynchronous commit, followed by idling, leaves a back-stack
        // entry for this sheet.
        stacked.supportFragmentManager.beginTransaction().add(android.R.id.content, onStack).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        onStack.onDismissFinishActivity()
        // With that entry present, onDismissFinishActivity leaves the activity running.
        assertFalse(stacked.isFinishing)

        val single = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val last = PageSheet()
        // No back-stack entry exists here, so dismissing the sheet finishes its activity.
        single.supportFragmentManager.beginTransaction().add(android.R.id.content, last).commitNow()
        last.onDismissFinishActivity()
        assertTrue(single.isFinishing)
    }
}
