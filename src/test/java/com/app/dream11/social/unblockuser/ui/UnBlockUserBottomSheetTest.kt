package com.app.dream11.social.unblockuser.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ViewDataBinding
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11Pro.R
import common.RxApollo.ErrorFeatureResponse
import java.util.function.BiFunction
import o.ToolbarActionBar
import o.UnblockUserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unblock sheet as a profile opens it: its presenter from the social screens' factory, its bar bound to the layout. */
@RunWith(RobolectricTestRunner::class)
class UnBlockUserBottomSheetTest {

    /** Binds the sheet's bar as a generated binding would: the name and the three choices. */
    class SheetBinding(root: View) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0) {
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            val bar = value as? ToolbarActionBar ?: return false
            if (variableId != 87) return false
            root.findViewById<TextView>(R.id.tv_unblock_title)!!.text = root.context.getString(R.string.unblock_user_title, bar.name)
            root.findViewById<View>(R.id.btn_unblock)!!.setOnClickListener { bar.listener?.onConfirm(bar.otherUserId) }
            root.findViewById<View>(R.id.btn_unblock_and_follow)!!.setOnClickListener { bar.listener?.onUnblock(bar.guid) }
            root.findViewById<View>(R.id.btn_cancel_unblock)!!.setOnClickListener { bar.listener?.onCancel() }
            return true
        }
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    @Test
    fun theSheetShowsTheUserAndCancelClosesIt() {
        DataBinderMapperImpl.BINDERS["layout/layout_generic_hero_bottom_sheet_0"] = BiFunction { _, v -> SheetBinding(v) }
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val manager = controller.setup().get().supportFragmentManager
        val told = mutableListOf<Any?>()
        val sheet = UnBlockUserBottomSheet(object : UnblockUserView {
            override fun onFollowStatus(status: MyConnectionStatus?) { told += status }
            override fun showMessage(message: String) { told += message }
            override fun onError(error: ErrorFeatureResponse) { told += error }
        })
        sheet.setFlowState(UnBlockUserBottomSheetFlowState(7, "g7", "Team7", "profile"))
        sheet.showNow(manager, "unblock_user")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Unblock Team7?", sheet.requireView().findViewById<TextView>(R.id.tv_unblock_title)!!.text.toString())
        sheet.requireView().findViewById<View>(R.id.btn_cancel_unblock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(manager.findFragmentByTag("unblock_user"))
        assertEquals(emptyList<Any?>(), told)
    }
}
