/*
 * Runs the group chat screen on top of the shared chat-window base fragment, which gets its views
 * and a lazily created group presenter from here. Events reaching onDataViewEvent are split by
 * type. Presenter view events open the admin alert, set up the leaderboard list, go back or show
 * the exit-or-block sheet. Chat navigation events become a route name plus params for the hosting
 * ReactHomeActivity. The typed binding exists only after onViewCreated, so every view accessor is
 * nullable, and the scroll listener and exit sheet are released in onDestroyView before the base
 * teardown.
 */
package com.app.dream11.chat.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.HashMap
import common.AlertBottomSheetDialog
import common.ChatPresenterFactory
import common.ChatRouteResolver
import o.PresenterViewEvent as DataViewEvent
import o.FragmentGroupChatBindingBase as FragmentGroupChatWindowBinding
import common.Json
import common.LeaderboardAdapter

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

    /**
     * Created on the first getChatWindowPresenter call. Until then every ?. call on it in this
     * class does nothing, including back handling and flow-state restarts.
     */
    var groupChatWindowPresenter: GroupChatWindowPresenter? = null
    /**
     * Stays null until onViewCreated, and also stays null if rootBinding is not the group chat
     * binding type. In that case every view accessor below returns null.
     */
    private var viewBinding: FragmentGroupChatWindowBinding? = null
    /**
     * Only the most recently shown sheet is kept, so onDestroyView can dismiss it if it is still
     * attached.
     */
    private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null

    override fun bindVM(pageVM: GroupChatVM) {
        // 24 is the binding variable id of the page view model
        rootBinding.setVariable(24, pageVM)
        // Without LinkMovementMethod, links inside the info text would show but not react to taps.
        viewBinding?.info?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves viewBinding null rather than throwing on an unexpected binding
        // type.
        viewBinding = rootBinding as? FragmentGroupChatWindowBinding
    }

    override fun getChatMessageRecyclerView(): RecyclerView? = viewBinding?.messageList?.recyclerView

    /**
     * The presenter is created once and reused for the fragment's lifetime. The !! below holds
     * because the branch above assigns it whenever it is null.
     */
    override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
        if (groupChatWindowPresenter == null) {
            groupChatWindowPresenter = ChatPresenterFactory
                .createPresenters()
                .groupChatWindowPresenter()
        }
        return groupChatWindowPresenter!!
    }

    /**
     * Restarts the presenter with the new flow state first, then refreshes the channel so it loads
     * under that state.
     */
    override fun onNewFlowState(flowState: FlowState) {
        groupChatWindowPresenter?.run {
            onStart(flowState)
            refreshChannel()
        }
    }

    /**
     * The presenter is told about the back press in every case. If this activity is the root of
     * its task, there is no screen underneath. The group list flow is then started, the activity
     * finishes, and true marks the press as handled. Otherwise false lets default back handling
     * run.
     */
    override fun onBackPressed(): Boolean {
        groupChatWindowPresenter?.onBackPressed()
        if (baseActivity.isTaskRoot) {
            val flowState = FlowState(
                FlowStates.CHAT_GROUP_LIST
            )
            baseActivity.performFlowOperation(flowState)
            baseActivity.finish()
            return true
        }

        return false
    }

    override fun onDataViewEvent(event: Any?) {
        super.onDataViewEvent(event)
        when {
            // Payloads are read with as? casts, so a payload of an unexpected type is ignored and
            // the branch does nothing.
            event is DataViewEvent -> {
                when (event.id()) {
                    44 -> {
                        (event.payload() as? Map<*,*>)?.let {
                            val userId = it["userId"].toString()
                            val userTeamName = it["userName"].toString()
                            val makeGroupAdmin = it["isGroupAdmin"] as Boolean
                            // The current admin flag is inverted to choose the action. A member
                            // whose "isGroupAdmin" is true gets the removal alert (makeGroupAdmin
                            // = false), and a non-admin gets the promotion alert.
                            showAddOrRemoveGroupAdminAlert(userId, userTeamName, !makeGroupAdmin)
                        }
                    }
                    41 -> {
                        updateList()
                    }
                    33 -> {
                        baseActivity.onBackPressed()
                    }
                    28 -> {
                        (event.payload() as? ExitOrContinueGroupVM)?.let {
                            showExitAndBlockBottomSheet(it.invitorId, it.invitorName)
                        }
                    }
                    // The route name comes from this fragment's own flow state extras, not from
                    // the event. It opens with RESET instead of PUSH.
                    204 -> {
                        (flowState?.extras?.get("routeName") as? String)?.let {
                            reactHomeActivity?.openRoute(
                                params = mutableMapOf(),
                                routeName = it,
                                openWithFlip = FlipNavigate.RESET
                            )
                        }
                    }
                    // The payload map is passed on unchanged as the route params.
                    301 -> {
                        (event.payload() as? HashMap<*, *>)?.let {
                            reactHomeActivity?.openRoute(
                                params = it,
                                routeName = ReactRoute.GROUP_LEADERBOARD_DETAIL.name,
                                openWithFlip = FlipNavigate.PUSH
                            )
                        }
                    }
                    // The String payload becomes the groupId param, with a fixed source of
                    // "group_chat_window".
                    42 -> {
                        (event.payload() as? String)?.let {
                            reactHomeActivity?.openRoute(
                                params = hashMapOf("groupId" to it, "source" to "group_chat_window"),
                                routeName = ReactRoute.GLmultiTour.name,
                                openWithFlip = FlipNavigate.PUSH
                            )
                        }
                    }
                }

            }
            event is ChatNavigationEvent -> {
                when(event.id){
                    13 -> {
                        reactHomeActivity?.joinGroup(event.flowState, this)
                    }
                    4 -> {
                        val params = HashMap<String, Any>()
                        // fromFlow fills params as a side effect and returns the route. The same
                        // params map must be passed to openRoute after this call, or the route
                        // opens without them.
                        val routeCreateResponse = ChatRouteResolver.fromFlow(
                            event.flowState,
                            params
                        )
                        reactHomeActivity?.openRoute(
                            params = params,
                            routeName = routeCreateResponse.name,
                            openWithFlip = FlipNavigate.PUSH
                        )
                    }
                    2 -> {
                        // Here the params are built from the event's flow state extras through
                        // Json.build, not by a resolver.
                        reactHomeActivity?.openRoute(
                            params = Json.build(event.flowState.extras),
                            routeName = ReactRoute.ShareGroupInvite.name,
                            openWithFlip = FlipNavigate.PUSH
                        )
                    }
                    1 -> {
                        val params = HashMap<String, Serializable>()
                        // Same fill-then-open order as the branch above, but the params map only
                        // takes Serializable values.
                        val routeCreateResponse = ChatRouteResolver.groupDetailRoute(
                            params,
                            event.flowState
                        )
                        reactHomeActivity?.openRoute(
                            params = params,
                            routeName = routeCreateResponse.name,
                            openWithFlip = FlipNavigate.PUSH
                        )
                    }
                    3 -> {
                        val params = HashMap<String, Serializable>()
                        // Uses the profile resolver with the same pattern. The params are only
                        // complete after the resolver returns.
                        val routeCreateResponse = ChatRouteResolver.groupProfileRoute(
                            params,
                            event.flowState
                        )
                        reactHomeActivity?.openRoute(
                            params = params,
                            routeName = routeCreateResponse.name,
                            openWithFlip = FlipNavigate.PUSH
                        )
                    }
                }
            }

        }


    }

    /**
     * Null whenever the host activity is not a ReactHomeActivity. Every openRoute and joinGroup
     * call above then does nothing.
     */
    val reactHomeActivity: ReactHomeActivity?
        get() {
            return baseActivity as? ReactHomeActivity
        }

    private fun updateList() {
        viewBinding?.apply {
            // The adapter check makes repeated calls no-ops once the list is set up, so the header
            // and scroll listener are never added twice.
            if (chatContent.recyclerView.adapter == null) {
                val adapter = LeaderboardAdapter<UserGlRankVm>()
                val header = groupChatWindowPresenter?.leaderboardRowItemBinding()
                // With no header row nothing is attached and the adapter stays null. A later call
                // then tries again from scratch.
                if (header != null) {
                    adapter.addHeader(header)
                    adapter.submitItems(
                        groupChatWindowPresenter?.getLeaderBoardItems()
                            ?: listOf()
                    )
                    // Item animations are turned off for this list.
                    chatContent.recyclerView.itemAnimator = null
                    chatContent.recyclerView.adapter = adapter
                    // This listener is removed again in onDestroyView.
                    chatContent.recyclerView.addOnScrollListener(bandScrollListener)
                }
            }
        }
    }

    /**
     * makeGroupAdmin picks the promotion or removal pair of title and body strings, each formatted
     * with the team name, and the matching button text. The positive button calls makeUserAdmin or
     * removeGroupAdmin with the same userId and name. The negative button only reports "cancel"
     * with the flow name.
     */
    fun showAddOrRemoveGroupAdminAlert(userId: String, userTeamName: String, makeGroupAdmin: Boolean) {
        baseActivity?.let { activity ->
            val title = if (makeGroupAdmin) {
                String.format(
                    activity.resources.getString(2131887265),
                    userTeamName
                )
            } else {
                String.format(
                    activity.resources.getString(2131887561),
                    userTeamName
                )
            }
            val body = if (makeGroupAdmin) {
                String.format(
                    activity.resources.getString(2131887263),
                    userTeamName
                )
            } else {
                String.format(
                    activity.resources.getString(2131887560),
                    userTeamName
                )
            }
            val ctaText = if (makeGroupAdmin) {
                activity.resources.getString(2131887264)
            } else {
                activity.resources.getString(2131887892)
            }
            AlertBottomSheetDialog(activity, object : AlertBottomSheetDialog.Listener {
                override fun onPositiveButtonClicked() {
                    if (makeGroupAdmin) {
                        groupChatWindowPresenter?.makeUserAdmin(userId, userTeamName)
                    } else {
                        groupChatWindowPresenter?.removeGroupAdmin(userId, userTeamName)
                    }
                }

                override fun onNegativeButtonClicked() {
                    groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
                        "cancel",
                        if (makeGroupAdmin) {
                            "GroupAdminAdditionFlow"
                        } else {
                            "GroupAdminRemovalFlow"
                        }
                    )
                }

                // Closing with the cross sends no event, unlike the negative button.
                override fun onCrossButtonClicked() {
                }
            }, title, body, ctaText, activity.resources.getString(2131886288))
                .show()
        }
    }

    private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
        // A new sheet is built on each call. invitorId is captured by the listener and is only
        // used if exit-and-block is chosen.
        val bottomSheet = ExitOrBlockUserBottomSheet().apply {
            this.invitorName = invitorName

            actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {

                override fun onExitClicked() {
                    groupChatWindowPresenter?.onExitGroupClicked()
                }

                override fun onExitAndBlockedClicked() {
                    groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
                }

                override fun onCancelClicked() {
                    groupChatWindowPresenter?.onPopUpCancelClicked()
                }
            }
        }

        exitAndBlockBottomSheet = bottomSheet
        // The sheet is shown through childFragmentManager, so it is tied to this fragment rather
        // than to the activity.
        exitAndBlockBottomSheet?.show(childFragmentManager, "exit_block_group")
    }

    override fun getInputChatMessageView(): CustomEditTextView? =
        viewBinding?.inputContainer?.input

    override fun getReactionOverlayView(): View? =
        viewBinding?.reactionOverlay

    override fun getFragmentLayout() = 2131558599

    /**
     * The listener is removed and the sheet dismissed before super, while viewBinding and the
     * fragment are still usable.
     */
    override fun onDestroyView() {
        viewBinding?.apply {
            chatContent?.recyclerView?.removeOnScrollListener(bandScrollListener)
        }
        exitAndBlockBottomSheet?.apply {
            if (isAdded) {
                // Checking isAdded skips sheets that are already gone. dismissAllowingStateLoss
                // avoids the IllegalStateException that a plain dismiss throws after state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }

        super.onDestroyView()
    }

    /**
     * The listener is created when the fragment is constructed, so the same instance is used for
     * both addOnScrollListener and removeOnScrollListener.
     */
    private val bandScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // RecyclerView also calls onScrolled with 0,0 after a layout pass. That case is
            // filtered out so only real movement reaches the presenter.
            if (dx != 0 || dy != 0) {
                groupChatWindowPresenter?.onBandScrolled()
            }
        }
    }
}
