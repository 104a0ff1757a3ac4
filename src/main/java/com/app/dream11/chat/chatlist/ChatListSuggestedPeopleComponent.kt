/*
 * Shows suggested profiles inside the chat list as a FrameLayout whose content,
 * layout_recommended_profiles_component, is bound through a ComponentHelper. Setters and callbacks
 * share one state, componentHelper.presenter, and the code acts on it only when it is a
 * ChatListRecommendedProfilePresenter. Profile data flows from the presenter's pageVM into
 * FollowItem rows that are written back to that page model. Message-button clicks go through a
 * MessageButtonHelper. Callbacks and view events become pushed React routes, which happens only
 * when the view's context is a ReactHomeActivity.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import shared.ReactRouteMapper
import o.RecommendedProfileCallback
import o.ViewEvent as ChatEvent
import o.ChatListRecommendedProfilePresenter
import common.ChatComponentHolder as ChatManager
import common.ReactMapConverter as ExtrasMapper
import o.MessageButtonHelper
import o.MessageRequest
import o.RecommendedProfileItem
import o.FollowItem
import o.FollowUnFollowInputData
import o.ReasonsState
import o.SocialConnectionData
import o.RecommendedProfilesBaseViewModel as RecommendedProfileView
import o.RecommendedProfilesPageVM as RecommendedProfilesVM

/**
 * Implementing the Listener makes the overrides below the callbacks for the profile view model,
 * and the two constructors let the view be built in code or inflated from XML.
 */
class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfileView.Listener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attr : AttributeSet) : super(context, attr)

    /**
     * The safe cast means this setter and the similar ones below do nothing when the presenter is
     * of another type.
     */
    fun setRecommendedProfiles(data: ChatListSuggestedPeopleVM) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setRecommendedProfileData(data)
    }
    /**
     * Obtained from the shared ChatComponentHolder once, at construction, and reused as a val for
     * every message click.
     */
    val msgButtonHelper: MessageButtonHelper = ChatManager.getInstance().messageButtonHelper()

    fun setShouldMakeNetworkCall(shouldMakeNetworkCall : Boolean){
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setShouldMakeNetworkCall(shouldMakeNetworkCall)
    }

    override fun startRnRecommendedProfileFlow(source: String, title: String) {
        val extras = hashMapOf<String, Any>()
        extras["source"] = source
        extras["screenTitle"] = title
        // These hard casts, unlike the setters' safe casts, throw ClassCastException if the
        // presenter is of another type.
        extras["selfId"] = (componentHelper.presenter as ChatListRecommendedProfilePresenter).userId
        extras["showRecommendationReasons"] = (componentHelper.presenter as ChatListRecommendedProfilePresenter).getShowRecommendationReasons()
        extras["shouldShowMessageCTA"] = true
        // A null presenter makes the comparison false, so the route falls back to
        // RecommendedProfile.
        val route = if ((componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.isNewRecommendedProfile() == true) {
            ReactRoute.NewRecommendedProfile.name
        } else {
            ReactRoute.RecommendedProfile.name
        }
        (context as? ReactHomeActivity)?.navigateToReactRoute(extras,route, FlipNavigate.PUSH)
    }

    override fun setProfileAdapter() {
        // Returns early when there is no matching presenter or no page model yet, which leaves the
        // existing rows untouched.
        val presenter = componentHelper.presenter as? ChatListRecommendedProfilePresenter ?: return
        val page = presenter.pageVM ?: return
        val rows = ReasonsState(page.actions, presenter, presenter.getShowRecommendationReasons())
        // Each profile's list index is its position, passed both inside FollowUnFollowInputData
        // and as the last argument: with profiles [a, b], a gets 0 and b gets 1.
        rows.setProfiles(page.profiles.mapIndexedTo(ArrayList()) { position, profile ->
            FollowItem(profile.id, profile.profilePic, profile.userType, null, profile.teamName, profile.skillScore,
                profile.reason, page, FollowUnFollowInputData(SocialConnectionData(profile.connection.userGuid, profile.connection.status),
                    profile.teamName, presenter.source(), position, profile.id, profile.userType, true, null),
                null, "", presenter.source(), "", true, position)
        })
        page.reasons = rows.itemBinding
        // Clearing before addAll replaces the rows instead of appending, so a repeated call does
        // not duplicate profiles.
        page.reasonItems.clear()
        page.reasonItems.addAll(rows.profiles)
    }

    override fun messageButtonClick(recommendedProfile: RecommendedProfileItem, profileNumber: String?) {
        // The request is stored before execute runs, and a missing team code is sent as an empty
        // string.
        msgButtonHelper.setMessageRequest(
            MessageRequest(
                recommendedProfile.profile.user.connectionStatus,
                recommendedProfile.profileName(),
                recommendedProfile.profileImageUrl(),
                recommendedProfile.index,
                recommendedProfile.profile.user.displayName,
                null,
                (componentHelper.presenter as ChatListRecommendedProfilePresenter).getProfileView(),
                context,
                "recommended_profiles",
                profileNumber,
                recommendedProfile.teamCode ?: ""
            )
        )
        msgButtonHelper.execute()
    }

    fun setSource(source: String) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setSource(source)
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setCallback(callback)
    }

    fun setChatListSize(chatListSize : Int) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setChatListSize(chatListSize)
    }

    fun setFindContactVisibility(shouldHide : Boolean) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setFindContactVisibility(shouldHide)
    }

    val componentHelper =
        object : ComponentHelper<RecommendedProfilesVM>(
            this
        ) {
            override fun getLayout() = R.layout.layout_recommended_profiles_component
            override fun getBindingVariableId() = 11

            override fun onViewEvent(viewModel: Any){
                // super handles every event first. Only ChatEvent instances are routed below, and
                // event types other than 1 to 4 fall through with no action.
                super.onViewEvent(viewModel)
                if(viewModel is ChatEvent){
                    val activity = this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity
                    when(viewModel.eventType){
                        // Opens the user picker with the event's map data
                        1 -> {
                            // Generic types are erased, so this cast checks only that the data is
                            // a Map, not its key and value types. Any other data skips navigation.
                            val finalData = viewModel.eventData as? Map<String, Any>
                            finalData?.let {
                                activity?.navigateToReactRoute(
                                    it,
                                    ReactRoute.UserPicker.name,
                                    FlipNavigate.PUSH
                                )}}
                        // Opens the DM chat window with the flow state's extras
                        2 -> {
                            val dmFlowState = (viewModel.eventData as? FlowState)
                            dmFlowState?.let{
                                val extras = ExtrasMapper.toMap(it.extras)
                                activity?.navigateToReactRoute(
                                    extras,
                                    ReactRoute.DMChatWindow.name,
                                    FlipNavigate.PUSH
                                )}

                        }
                        // Opens the route resolved for the flow state, if any
                        3 -> {
                            (viewModel.eventData as? FlowState)?.let{
                                val extras: HashMap<String,Serializable?> = HashMap()
                                // The map handed to getRoute is the same one passed to navigation,
                                // so any entries getRoute adds travel with the route. A null route
                                // skips navigation.
                                val route = ReactRouteMapper.getRoute(it,extras)
                                route?.let {
                                    activity?.navigateToReactRoute(
                                        extras,
                                        route.name,
                                        FlipNavigate.PUSH
                                    )}}
                        }
                        // Opens the route resolved for the message request form
                        4 -> {
                            (viewModel.eventData as? MessageRequestFormFlowstate)?.let {
                                val extras: HashMap<String,Any?> = HashMap()
                                // As in case 3, the extras map starts empty and is handed to the
                                // mapper before navigation. Here the returned route's name is used
                                // directly.
                                val route = ReactRouteMapper.getMessageRequestRoute(it,extras)
                                activity?.navigateToReactRoute(
                                    extras,
                                    route.name,
                                    FlipNavigate.PUSH
                                )
                            }
                        }
                    }
                }

            }

            override fun onPageVMUpdate(groupChatVM: RecommendedProfilesVM) {
                super.onPageVMUpdate(groupChatVM)
                // Setting itemAnimator to null turns off item animations for the recycler view.
                // This is redone on each page-model update and does nothing if the binding or the
                // view is absent.
                rootBinding?.root?.findViewById<DreamRecyclerView>(R.id.chat_recommended_profile_rv)?.itemAnimator = null
                // Runs on each attach: a row put back without a rebind loads its profiles while it holds none.
                (presenter as? ChatListRecommendedProfilePresenter)?.onAttached()
            }

            // The shared ChatComponentHolder creates the presenter with this component passed in,
            // and the setters above reach that presenter through componentHelper.presenter.
            override fun getScreenPresenter() = ChatManager.getInstance().createRecommendedProfilePresenter(this@ChatListSuggestedPeopleComponent)
        }
}
