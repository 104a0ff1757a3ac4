/*
 * Shows a bottom sheet that previews a group chat before the user joins, with a grid of its
 * members, and reacts to events from the presenter. The base sheet inflates the layout and binds
 * the view model under BR.vm. getScreenPresenter lazily creates one GroupJoinPresenter and keeps
 * it in a field, and the cancel button and onHide use that same field. A presenter event carries
 * either the member list or a join result. The member list fills a four-column grid with an
 * optional "+N" overflow cell, and a join result dismisses the sheet and passes the chat flow
 * state to the listener or opens the chat route.
 */
package com.app.dream11.chat.groups

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.BR
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import o.BaseBottomSheetDialog as BaseBottomSheet
import androidx.recyclerview.widget.ConcatAdapter as CompositeAdapter
import common.GroupJoinBottomSheetBinding
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as MemberListAdapter
import common.MemberOverflowItem
import o.PresenterViewEvent as PresenterEvent
import shared.PresenterFactory
import o.BaseViewModel as ScreenPresenter

class GroupJoinBottomSheet(
    private val baseActivity: BaseActivity,
    flowState: FlowState,
    private val listener: IGroupJoinListener? = null
) : BaseBottomSheet<GroupJoinVM>(baseActivity, true, flowState, false, R.style.BaseAlertDialog) {

    var groupJoinPresenter: GroupJoinPresenter? = null
    var flowStateLocal: FlowState = flowState
    var viewBinding: GroupJoinBottomSheetBinding? = null

    init {
        // The safe cast yields null if the base class inflated another binding type, and every
        // later view access goes through ?. so it then does nothing.
        viewBinding = binding as? GroupJoinBottomSheetBinding
        viewBinding?.btnCancel?.setOnClickListener {
            dismiss()
            // The sheet dismisses first. The analytics event is sent only if a presenter was
            // already created, and it uses an empty channel URL when no channel is loaded.
            groupJoinPresenter?.let {
                val channelUrl = it.groupChannel?.getChannelUrl() ?: ""
                it.sendGroupJoinPreviewEvents(channelUrl, "cancel")
            }
        }
    }

    override fun getScreenPresenter(): ScreenPresenter<GroupJoinVM> {
        // The presenter is created once and reused, so the cancel handler and onHide act on the
        // same presenter the base class talks to.
        if(groupJoinPresenter == null) {
            groupJoinPresenter = PresenterFactory.getInstance().createGroupJoinPresenter()
        }

        return groupJoinPresenter!!
    }

    override fun getLayout(): Int {
        return R.layout.group_join_bottom_sheet
    }

    override fun getBindingVariableId(): Int {
        return BR.vm
    }

    override fun onViewEvent(event: Any?) {
        super.onViewEvent(event)
        if (event is PresenterEvent) {
            when (event.eventType) {
                GroupJoinPresenter.MEMBER_LIST -> {
                    // This is an unchecked cast: the payload is taken to be a list of IChatUser.
                    showMembers(event.payload() as List<IChatUser>)
                }
                // joined the group: open its chat window
                2 -> {
                    dismiss()
                    val state = event.payload() as? GroupChatFlowState
                    state?.let {
                        // A listener that was passed in takes over navigation. Without one, the
                        // sheet pushes the group chat route itself, and it does nothing if the
                        // activity is not a ReactHomeActivity or the payload is not a
                        // GroupChatFlowState.
                        if (listener != null) {
                            listener.onGroupJoin(it)
                        } else {
                            val activity = baseActivity as? ReactHomeActivity
                            activity?.startReactRoute(
                                it.extras,
                                ReactRoute.GroupChatWindow.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                }
            }
        }
    }

    fun showMembers(list: List<IChatUser>) {
        val memberListAdapter = MemberListAdapter<IChatUser>()
        memberListAdapter.setItems(list)
        memberListAdapter.setItemBinding(ItemBinding.of { binder, _, _ ->
            binder.set(BR.channel, R.layout.group_chat_member_item)
        })
        // Wrapping the member adapter in a concat adapter lets an overflow cell be added after the
        // members.
        val finalAdapter = CompositeAdapter(memberListAdapter)
        // For example, a count of 12 with 8 loaded members adds a "+4" cell, while an equal or
        // missing count adds none.
        if (pageVM?.groupMemberCount != null && list.size < pageVM?.groupMemberCount!!) {
            val str =
                "+${pageVM?.groupMemberCount!! - list.size}"
            finalAdapter.addAdapter(MemberOverflowItem(R.layout.group_member_overflow_item, str))
        }

        viewBinding?.rvMembers?.layoutManager =
            GridLayoutManager(
                context,
                4,
                RecyclerView.VERTICAL,
                false
            )
        viewBinding?.rvMembers?.itemAnimator = null
        viewBinding?.rvMembers?.adapter = finalAdapter
    }

    override fun onHide() {
        super.onHide()
        // This releases the presenter when the sheet hides, but the field still holds it, so
        // getScreenPresenter returns the same instance afterwards.
        groupJoinPresenter?.onDestroy()
    }
}
