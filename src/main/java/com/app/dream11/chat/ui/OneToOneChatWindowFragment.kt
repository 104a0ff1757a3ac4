/*
 * Runs a one-to-one chat screen on top of the shared chat window fragment. It gives the base class
 * its presenter, layout and views, and turns presenter events into confirmation dialogs, a
 * block-user bottom sheet and React route navigation. The presenter handles all logic: the
 * fragment passes menu clicks and back presses to it, and the presenter replies through
 * onViewEvent (action ids) and onDataViewEvent (event ids or navigation events). The menu view and
 * the typed binding are captured in onViewCreated, so the view getters return null before that
 * call. Each dialog reports the user's choice back to the same presenter.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import java.util.Locale
import shared.BlockUserBottomSheetBinding
import common.ChatComponentHolder
import shared.ConfirmationPopupDialog
import o.PresenterViewEvent as DataViewEvent
import shared.FlutterResetStack
import shared.OneToOneChatWindowBinding
import shared.ReactRouteMapper
import o.PresenterViewEvent as ViewActionEvent

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {

    /**
     * Resolved on first access. The same instance goes to the base class through
     * getChatWindowPresenter and serves this fragment's handlers, so both sides share its state.
     */
    private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy {
        ChatComponentHolder.getComponent().provideOneToOneChatWindowPresenter()
    }
    /**
     * Typed view of the base rootBinding. It stays null until onViewCreated, or when the cast
     * fails, and then the three view getters return null.
     */
    private var viewBinding: OneToOneChatWindowBinding? = null
    /**
     * Held in a field so the sheet outlives showBlockUserDialog; each request replaces it with a
     * new sheet.
     */
    private var blockUserBottomSheet: NewBottomSheetFragment<BlockUserBottomSheetBinding>? = null
    private var menuItem: ImageView? = null
    /**
     * Tag for the block-user sheet in the child fragment manager.
     */
    private val popupBlockUser = "block_user"
    override fun bindVM(pageVM: OneToOneChatVM) {
        // Sets the page view model on the root binding's layout variable with id 60.
        rootBinding.setVariable(60, pageVM)
    }

    override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> = oneToOneChatWindowPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs before the menu view and the binding are looked up here.
        super.onViewCreated(view, savedInstanceState)
        menuItem = view.findViewById(R.id.menu)
        // Only forwards the click; the fragment shows nothing itself at this point.
        menuItem?.setOnClickListener { oneToOneChatWindowPresenter.onMoreOptionClicked() }
        viewBinding = rootBinding as? OneToOneChatWindowBinding
    }

    override fun getFragmentLayout(): Int =
        R.layout.fragment_one_to_one
    /**
     * The presenter is told first in every case. If this activity is the task root, it opens the
     * chat group list flow, finishes the activity and returns true to consume the press. Otherwise
     * it returns false, so the default back handling continues.
     */
    override fun onBackPressed(): Boolean {
        oneToOneChatWindowPresenter.onBackPressed()
        if (baseActivity.isTaskRoot) {
            baseActivity.performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
            baseActivity.finish()
            return true
        }
        return false
    }

    /**
     * Action 7 opens the exit-chat confirmation and 8 opens the block-user sheet. Values that are
     * not ViewActionEvent cast to null, and they and all other ids are ignored.
     */
    override fun onViewEvent(action: Any?) {
        when ((action as? ViewActionEvent)?.getActionId()) {
            7 -> showExitChatDialog()
            8 -> showBlockUserDialog()
            else -> Unit
        }
    }

    private fun showBlockUserDialog() {
        // Nothing is shown when the channel or its opponent is null. Inside apply, the unqualified
        // user id and team name are read from the opponent.
        oneToOneChatWindowPresenter.getOneToOneChatChannel()?.getOpponent()?.apply {
            // The sheet's result goes to the presenter's callback, so block outcomes are handled
            // there and not in this fragment.
            blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback).also {
                it.setFlowState(
                    BlockUserBottomSheetFlowState(
                        opponentDream11Id = dream11UserId,
                        opponentGuid = oneToOneChatWindowPresenter.userGuid ?: "",
                        teamName = teamName,
                        oneOnOneChatSource = oneToOneChatWindowPresenter.getSourceFromFlowState(),
                    ),
                )
            }
            blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
        }
    }

    override fun getChatMessageRecyclerView(): RecyclerView? =
        viewBinding?.chatMessageList?.chatMessageRV

    override fun getReactionOverlayView(): View? = viewBinding?.reactionsOverlay

    override fun getInputChatMessageView(): CustomEditTextView? = viewBinding?.moduleOfferMessagePopViewContainer?.chatText
    /**
     * Base handling runs first, then the ids this screen adds. Id 5 shows or hides the menu icon
     * from a Boolean payload and ignores other payload types. Ids 201 and 202 open the block and
     * reject confirmations, 33 runs the activity's back handling, and 40 pushes the head-to-head
     * bottom sheet route with the payload map as arguments.
     */
    override fun onDataViewEvent(data: Any?) {
        super.onDataViewEvent(data)
        when (data) {
            is DataViewEvent -> {
                when (data.getEventId()) {
                    5 -> if (data.getData() is Boolean) {
                        menuItem?.visibility = if (data.getData() as Boolean) View.VISIBLE else View.GONE
                    }
                    201 -> showBlockUserPopupDialog(requireContext())
                    202 -> showDismissMessageRequestPopupDialog(requireContext())
                    33 -> baseActivity.onBackPressed()
                    40 -> {
                        val data = data.getData() as Map<String, Serializable>
                        rNHomeActivity?.navigateToReactRoute(
                            data,
                            ReactRoute.Head2HeadBottomSheet.name,
                            FlipNavigate.PUSH,
                        )
                    }
                    204 -> {
                        // Id 204 resets the stack to the route named in the flow state extras.
                        // Nothing happens when there is no String under routeName or the host is
                        // not a ReactHomeActivity.
                        val routeName = (flowState?.getExtras()?.get("routeName") as? String)
                        routeName?.also {
                            (baseActivity as? ReactHomeActivity)?.navigateToReactRoute(FlutterResetStack, it, FlipNavigate.RESET)
                        }
                    }
                }
            }
            is ChatNavigationEvent -> {
                // Id 5 passes the flow state and an empty map to the mapper, then pushes the
                // returned route with that map as arguments. If no route is returned, nothing is
                // pushed. Id 7 expects a MessageRequestFormFlowstate.
                when (data.id) {
                    5 -> {
                        val hashMapData = hashMapOf<String, Serializable?>()
                        ReactRouteMapper.getRoute(data.flowState, hashMapData)?.also {
                            rNHomeActivity?.navigateToReactRoute(
                                hashMapData as Map<String, Serializable>,
                                it.name,
                                FlipNavigate.PUSH,
                            )
                        }
                    }
                    7 -> {
                        val hashMapData = hashMapOf<String, Serializable?>()
                        ReactRouteMapper.getMessageRequestRoute(
                            data.flowState as MessageRequestFormFlowstate,
                            hashMapData,
                        ).also {
                            rNHomeActivity?.navigateToReactRoute(
                                hashMapData as Map<String, Serializable>,
                                it.name,
                                FlipNavigate.PUSH,
                            )
                        }
                    }
                    // Id 13 hands the flow state unchanged to the host activity's launcher.
                    13 -> {
                        (baseActivity as? ReactHomeActivity)?.launchFlowState(
                            data.flowState,
                        )
                    }
                }
            }
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity type, and then every
     * navigation through it is skipped.
     */
    val rNHomeActivity: ReactHomeActivity?
        get() = activity as? ReactHomeActivity

    /**
     * Shown only while a context is attached. The subtitle formats the opponent's name into the
     * description using the default locale. Confirming exits the chat, cancelling reports a cancel
     * event tagged exit_chat, and the cross button does nothing.
     */
    private fun showExitChatDialog() {
        context?.also {
            ConfirmationPopupDialog(
                context = it,
                listener = object : ConfirmationPopupDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        oneToOneChatWindowPresenter.exitChat()
                    }

                    override fun onNegativeButtonClicked() {
                        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                            "cancel",
                            "exit_chat",
                        )
                    }

                    override fun onCrossButtonClicked() {}
                },
                title = it.resources.getString(R.string.exit_chat),
                subtitle = String.format(
                    Locale.getDefault(),
                    it.resources.getString(R.string.exit_chat_desc),
                    oneToOneChatWindowPresenter.getOpponentName(),
                ),
                positiveActionText = it.resources.getString(R.string.exit),
                negativeActionText = it.resources.getString(R.string.cancel),
                null,
                null,
            ).show()
        }
    }

    private fun showDismissMessageRequestPopupDialog(context: Context) {
        // with makes the string the receiver, so this@with is the tag reported on cancel.
        // Confirming rejects the channel invitation.
        with("reject_message") {
            ConfirmationPopupDialog(
                context = context,
                listener = object : ConfirmationPopupDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        oneToOneChatWindowPresenter.rejectChannelInvitation()
                    }

                    override fun onNegativeButtonClicked() {
                        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                            "cancel",
                            this@with,
                        )
                    }

                    override fun onCrossButtonClicked() {}
                },
                title = context.resources.getString(R.string.reject_message_confirmation),
                subtitle = context.resources.getString(R.string.reject_message_confirmation_title),
                positiveActionText = context.resources.getString(R.string.reject),
                negativeActionText = context.resources.getString(R.string.cancel),
                null,
                null,
            ).show()
        }
    }

    private fun showBlockUserPopupDialog(context: Context) {
        // Same pattern as the reject dialog but tagged block_message. Confirming rejects the
        // request and blocks the opponent, whose name fills the title.
        with("block_message") {
            ConfirmationPopupDialog(
                context = context,
                listener = object : ConfirmationPopupDialog.Listener {
                    override fun onPositiveButtonClicked() {
                        oneToOneChatWindowPresenter.rejectAndBlockOpponent()
                    }

                    override fun onNegativeButtonClicked() {
                        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
                            "cancel",
                            this@with,
                        )
                    }

                    override fun onCrossButtonClicked() {}
                },
                title = context.resources.getString(
                    R.string.block_user_message_title,
                    oneToOneChatWindowPresenter.getOpponentName(),
                ),
                subtitle = context.resources.getString(R.string.block_user_message_subtitle),
                positiveActionText = context.resources.getString(R.string.block),
                negativeActionText = context.resources.getString(R.string.cancel),
                null,
                null,
            ).show()
        }
    }
}
