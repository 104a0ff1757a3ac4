package com.app.dream11

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import o.ChatAdminMessageBinding
import o.ChatListFragmentBinding
import o.ChatTextMessageBindingImpl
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

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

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

    @Test
    fun chatRowsGetTheBindingsOfTheLayoutsTheyIncludeAsTheTypesTheyCastThemTo() {
        val inflater = LayoutInflater.from(context)
        // A chat list row with its head-to-head band; binding it hands the band the row's band model.
        val row = DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131558463, null, false)
        assertTrue(row is common.ChatListItemBinding)
        row.executePendingBindings()
        // BaseChatWindowVM's rows for an automatic contest (with its contest card) and for another
        // user's message with a link preview.
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131558453, null, false) is ChatAdminMessageBinding)
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, 2131558472, null, false) is ChatTextMessageBindingImpl)
    }
}
