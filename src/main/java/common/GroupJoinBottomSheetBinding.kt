package common

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11Pro.BR
import com.app.dream11Pro.R

/**
 * The group join sheet's binding (layout group_join_bottom_sheet): the members' list, the join
 * and cancel buttons, with the sheet's GroupJoinVM as its vm.
 */
open class GroupJoinBottomSheetBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    val rvMembers: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_members)!!
    val btnCancel: View = root.findViewById<View>(R.id.btn_cancel)!!

    /** Join: the sheet's handler joins the group. */
    val btnJoin: View = root.findViewById<View>(R.id.btn_join)!!.apply {
        setOnClickListener { vm?.groupJoinHandler?.onJoinRequested() }
    }

    var vm: GroupJoinVM? = null
        private set

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.vm) return false
        vm = value as GroupJoinVM?
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}
