package o

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.DataBindingComponent
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatListBindingTest {

  private class Band(component: DataBindingComponent?, root: View) : ContactSyncBandBinding(component, root, 0) {
    override fun setListener(listener: View.OnClickListener?) { root.setOnClickListener(listener) }
    override fun setIsVisible(isVisible: Boolean?) { this.isVisible = isVisible }
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun executeBindings() = Unit
  }

  @Test
  fun theBandTapIsThePrimaryActionTheButtonTheSecondaryAndTheFlagsFollowTheModel() {
    DataBinderMapperImpl.BINDERS["layout/layout_chat_list_contact_sync_band_0"] = java.util.function.BiFunction { c, v -> Band(c, v) }
    val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.component_chat_list_recommended_friends, null)
    val binding = ChatListBinding(null, root)
    val taps = mutableListOf<String>()
    val vm = ChatListViewModel(ItemBinding.of(1, R.layout.layout_chat_list_contact_sync_band), object : ChatListViewModel.Actions {
      override fun onPrimaryAction() { taps += "primary" }
      override fun onSecondaryAction() { taps += "secondary" }
    })
    binding.setViewModel(vm)
    vm.isLoading.set(true)
    vm.footerVisible.set(true)
    binding.executePendingBindings()

    assertEquals(true, (binding.contactSyncBand as Band).isVisible)
    assertEquals(View.GONE, root.visibility)
    assertEquals(View.VISIBLE, binding.actionButton.visibility)
    binding.contactSyncBand.root.performClick()
    binding.actionButton.performClick()
    assertEquals(listOf("primary", "secondary"), taps)
  }
}
