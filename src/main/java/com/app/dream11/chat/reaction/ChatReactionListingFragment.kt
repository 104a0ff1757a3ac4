/*
 * Lists reaction users in a paginated RecyclerView driven by ChatReactionListingVM. The presenter
 * delivers VM updates to onPageVMUpdate and view events to onDataViewEvent. There, an integer type
 * selects an error, a snackbar, starting a direct chat, or navigation through ReactHomeActivity. A
 * listener taken from the parent bottom sheet is given to the presenter in onAttach and cleared in
 * onDetach.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import o.BasePresenter
import o.ChatReactionListingAdapter
import o.ChatReactionListingBinding
import common.ChatComponentHolder as DependencyGraph
import common.RxApollo.ErrorFeatureResponse as ErrorPayload
import shared.ReactRouteMapper as FlowDestinationMapper
import o.MessageButtonArgs
import o.ViewEvent

class ChatReactionListingFragment() : BaseFragmentMVP<ChatReactionListingVM?>() {
    private val PAGINATION_THRESHOLD: Int = 2
    private var viewBinding: ChatReactionListingBinding? = null
    /**
     * Lazy, so the presenter is taken from the component on first use, whichever of getPresenter
     * or onAttach comes first.
     */
    private val userListingPresenter: ChatReactionListingPresenter by lazy {
        DependencyGraph.component().chatReactionListingPresenter()
    }

    private val msgButtonHelper = DependencyGraph.component().messageButtonHelper()
    override fun getFragmentLayout(): Int = 2131558591

    override fun getPresenter(): BasePresenter<ChatReactionListingVM?> =
        userListingPresenter as BasePresenter<ChatReactionListingVM?>

    override fun onResume() {
        super.onResume()
        hideToolBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // Only a ChatReactionViewAllBottomSheet parent supplies a listener; any other parent, or
        // no parent, leaves the presenter with null.
        val listener = if (parent !is ChatReactionViewAllBottomSheet) {
            null
        } else {
            parent.getReactionBottomSheetListener()
        }
        userListingPresenter.setListener(listener)
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the presenter keeps no listener from a parent this
        // fragment has left.
        userListingPresenter.setListener(null)
        super.onDetach()
    }

    override fun onPageVMUpdate(pageVM: ChatReactionListingVM?) {
        // The layout variable is rebound on every update, including a null VM.
        rootBinding?.setVariable(92, pageVM)
        pageVM?.let {
            // Built only for the first non-null VM that arrives once viewBinding exists. Later
            // calls skip this block, so the adapter keeps the userList and paginationVM it was
            // first given.
            if (viewBinding?.recyclerView?.adapter == null) {
                viewBinding?.recyclerView?.apply {
                    layoutManager = LinearLayoutManager(baseActivity)
                    itemAnimator = null
                    setPaginatedAdapter(
                        (ChatReactionListingAdapter()).apply {
                            setItems(it.userList)
                            this.setItemBinding(it.itemBinding)
                        },
                        it.paginationVM
                    )
                    (this.setPaginationThreshold(PAGINATION_THRESHOLD))
                }
            }
        }
    }

    override fun onDataViewEvent(data: Any?) {
        super.onDataViewEvent(data)
        if (data is ViewEvent) {
            when (data.type) {
                // показать ошибку
                0 -> {
                    val error = data.data as? ErrorPayload ?: return
                    // Errors and snackbars anchor to the parent of the parent fragment's view. If
                    // any link in that chain is missing, the event is dropped.
                    val view = parentFragment?.view?.parent as? View ?: return
                    showError(view, error)
                }
                // начать личный чат
                1 -> {
                    // Expects a Pair of a StartChat and the tapped ChatReactionUserItemVM, which
                    // the casts below read from first and second.
                    val data = data.data as? Pair<*, *> ?: return
                    msgButtonHelper.handleClick(
                        MessageButtonArgs(
                            connectionStatus = SocialHelper.getUserConnectionStatus((data.first as ChannelAndConnectionInfoQuery.StartChat).connectionInfo),
                            channelUrl = (data.first as ChannelAndConnectionInfoQuery.StartChat).channelInfo?.channelUrl,
                            name = (data.second as ChatReactionUserItemVM).teamName,
                            userId = (data.second as ChatReactionUserItemVM).userId?.toInt() ?: -1,
                            userGuid = (data.second as ChatReactionUserItemVM).userGuid,
                            icon = null,
                            pageName = "reaction_bottom_sheet",
                            messageButtonClickHandler = userListingPresenter.getMessageButtonClickHandler(),
                            requestForm = context,
                            sectionName = "reaction_bottom_sheet",
                        )
                    )
                    msgButtonHelper.invoke()
                }
                // показать снекбар
                2 -> {
                    val error = data.data as? String ?: return
                    val view = parentFragment?.view?.parent as? View ?: return
                    showWarningSnackBar(view, "", error)
                }
                // переход по flow state
                3 -> {
                    val flowState = data.data as? FlowState ?: return

                    val extras: HashMap<String, Serializable> = HashMap()
                    // The mapper fills extras while resolving the route; a null route drops the
                    // event without navigating.
                    val route = FlowDestinationMapper.getRoute(flowState, extras) ?: return
                    (activity as? ReactHomeActivity)?.navigate(
                        extras,
                        route.name,
                        FlipNavigate.PUSH
                    )
                }
                // форма запроса сообщения
                4 -> {
                    if (data.data !is FlowState) {
                        return
                    }
                    // getMessageRequestRoute writes the form's navigation arguments into this map
                    // before it is passed to navigate.
                    val extras: HashMap<String, Any?> = HashMap()
                    val route =
                        FlowDestinationMapper.getMessageRequestRoute(
                            data.data as MessageRequestFormFlowstate,
                            extras
                        )
                    (activity as? ReactHomeActivity)?.navigate(
                        extras,
                        route.name,
                        FlipNavigate.PUSH
                    )
                }
                // ответить личным сообщением
                5 -> {
                    val flowState = data.data as? FlowState ?: return

                    (activity as? ReactHomeActivity)?.navigate(flowState.extras.toMap(),
                        ReactRoute.DMChatWindow.name,
                        FlipNavigate.PUSH
                    )
                }
                else -> return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only here, so onPageVMUpdate calls made before view creation find no binding and
        // skip adapter setup.
        viewBinding = rootBinding as? ChatReactionListingBinding
    }
}
