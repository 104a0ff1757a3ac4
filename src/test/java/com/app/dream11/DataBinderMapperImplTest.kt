package com.app.dream11

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import o.ChatListFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app module's data-binding mapper, as DataBindingUtil reaches it for the app's layouts. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun theChatListScreensLayoutInflatesWithItsBindingAndRebindsByItsTag() {
        // As BaseFragmentMVP inflates ChatListFragment's layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), 2131558590, null, false)
        assertTrue(binding is ChatListFragmentBinding)
        // As the adapters bind an inflated row: the root's tag names the layout.
        val root = LayoutInflater.from(context).inflate(2131558590, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(root) is ChatListFragmentBinding)
    }

    @Test
    fun aViewOfAnotherLayoutOrWithoutATagIsRefusedAndOtherModulesLayoutsAreLeftAlone() {
        val mapper = DataBinderMapperImpl()
        val view = View(context)
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, 2131558590) }.message)
        view.tag = "layout/popup_menu_0"
        val wrongTag = assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, 2131558590) }
        assertEquals("The tag for fragment_chat_list is invalid. Received: layout/popup_menu_0", wrongTag.message)
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
        assertEquals(0, mapper.getLayoutId("layout/simple_list_item_1_0"))
    }
}
