/*
 * The presenter builds its page text from the flow state it holds, so the expected string shows
 * that the flow state set on the sheet reached the presenter before initializeVM ran. The sheet
 * stubs setSheetStyle, inflates its binding after the base onCreate, and records pages and view
 * events in order. The main looper is idled after each transaction and post so queued deliveries
 * run before each check.
 */
package com.app.dream11.core.ui

import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import o.BaseViewModel
import o.CheckBoxBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A sheet on NewBottomSheetFragment shows its presenter's page and view events, for the flow state it was given, until its view goes. */
@RunWith(RobolectricTestRunner::class)
class NewBottomSheetFragmentTest {
    class PagePresenter : BaseViewModel<String>() {
        /**
         * Reads the flow state through a safe call. With UNBLOCK_USER_BOTTOM_SHEET set this gives
         * the string asserted below, and with no flow state it would give "page of null".
         */
        override fun initializeVM(): String = "page of ${flowState?.flowState}"
    }

    class PageSheet : NewBottomSheetFragment<String>() {
        val pagePresenter = PagePresenter()
        val pages = mutableListOf<String>()
        val events = mutableListOf<Any?>()
        override fun getFragmentLayout(): Int = R.layout.layout_check_box
        override fun getPresenter(): BaseViewModel<String> = pagePresenter
        override fun onPageVMUpdate(vm: String) { pages.add(vm) }
        override fun onViewEvent(ev: Any?) { events.add(ev) }
        /**
         * Left empty so no theme is applied to the sheet in the test.
         */
        override fun setSheetStyle() {}
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Replaces the binding after the base onCreate, so the sheet's view comes from this
            // inflated check-box layout.
            binding = CheckBoxBinding(null, LayoutInflater.from(requireContext()).inflate(R.layout.layout_check_box, null))
        }
    }

    @Test
    fun theSheetShowsItsPresentersPageAndEventsUntilItsViewGoes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PageSheet()
        sheet.setFlowState(FlowState(FlowStates.UNBLOCK_USER_BOTTOM_SHEET))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one page was delivered, built after the flow state reached the presenter.
        assertEquals(listOf("page of UNBLOCK_USER_BOTTOM_SHEET"), sheet.pages)
        assertNotNull(sheet.view)
        sheet.pagePresenter.postViewEvent("dismiss")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("dismiss"), sheet.events)

        activity.supportFragmentManager.beginTransaction().remove(sheet).commitNow()
        // Posted after removal, so events must stay as it was because the sheet no longer receives
        // them.
        sheet.pagePresenter.postViewEvent("late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("dismiss"), sheet.events)
    }
}
