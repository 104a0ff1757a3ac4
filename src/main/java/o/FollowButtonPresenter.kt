/*
 * Drives a follow/unfollow button. bindFollowUser stores the input data and pushes its button
 * flag, status and title into the page view model, and the view model reports clicks back through
 * onFollowStateChanged. Depending on the current status, a click either posts a view event or
 * sends a follow request through socialFeature on the io scheduler, with results handled on the
 * main thread. Results go through updateStatus, which keeps followUser's connection and the view
 * model in step, and through the callback carried by followUser. Analytics for clicks and results
 * run inside runBlock, and every path reads followUser through safe calls, so little happens
 * before bindFollowUser.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import app.OtherUserId as OtherUserIdParam
import common.RxApollo.ErrorFeatureResponse as SocialError
import o.ConnectionStatus as ConnectionStatusParam
import o.ErrorMessage as ErrorParam
import o.EventSource as SourceParam
import o.FollowButtonClient as FollowClickedEvent
import o.FollowCallback as ConnectionStatusCallback
import o.FollowFollowerAction as FollowResponse
import o.FollowStatus as StatusParam
import o.FollowUnFollowInputData as FollowUser
import o.OtherUserType as OtherUserTypeParam
import o.PresenterViewEvent as FollowViewAction
import o.SlotPosition as SlotPositionParam

/**
 * The presenter is the listener the view model calls back into, since createViewModel hands this
 * instance to the view model it builds.
 */
class FollowButtonPresenter(
        val socialFeature: SocialFeature
                           ) : CustomViewBasePresenter<Any>(), FollowUnFollowViewModel.FollowStateListener {

    /**
     * Routing through the open createViewModel keeps the page view model a
     * FollowUnFollowViewModel, which the getPageVM() casts below expect; a subclass returning
     * another non-null type would make those casts throw ClassCastException.
     */
    override fun initializeVM(): Any {
        return createViewModel()
    }

    /**
     * Forwards each outcome to the callback held by followUser; only success also stores and shows
     * the new status, converted by SocialHelper.getUserConnectionStatus.
     */
    val connectionCallback: ConnectionStatusCallback = object : ConnectionStatusCallback {
        override fun onSuccess(status: MyConnectionStatus?) {
            followUser?.callback?.onSuccess(status)
            updateStatus(SocialHelper.getUserConnectionStatus(status))
        }

        override fun onFailure(message: String) {
            followUser?.callback?.onFailure(message)
        }

        override fun onError(error: SocialError) {
            followUser?.callback?.onError(error)
        }
    }

    /**
     * Only bindFollowUser sets this; while it is null, requests go out with UNKNOWN and an empty
     * connection id, and tracking sends "" or -1 defaults.
     */
    var followUser: FollowUser? = null
        private set

    open fun createViewModel(): FollowUnFollowViewModel {
        return FollowUnFollowViewModel(this)
    }

    /**
     * The status is shown in display form before the request as an optimistic update; a null
     * status leaves the view untouched, but the request is still sent.
     */
    fun onFollowClicked() {
        val currentStatus = followUser?.connection?.status
        setPageStatus(currentStatus)
        val followStatus = followUser?.connection?.status ?: SocialHelper.ConnectionStatus.UNKNOWN
        socialFeature.followRequest(
                followStatus,
                followUser?.connection?.connectionId ?: "").subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onFollowSuccess(it)
        }, {
            // An ErrorModel carrying the follow or unfollow error code skips failure tracking and
            // instead reapplies the stored status, undoing the optimistic display; all other
            // errors go through onFollowError.
            if(!isDuplicateError(it)) {
                onFollowError(it)
            } else {
                followUser?.let {
                    updateStatus(it.connection.status)
                }
            }
            // The callback's onError fires for every error, duplicate or not, after the handling
            // above.
            followUser?.callback?.onError(socialFeature.mapError(it))
                                                                                    })

    }

    /**
     * Click tracking runs before branching. FOLLOWING or BOTH, BLOCK and BLOCKED_BY each post
     * their own view event instead of a request; any other status, including null, sends the
     * follow request at once.
     */
    override fun onFollowStateChanged(followUnFollowViewModel: FollowUnFollowViewModel) {
        trackUnfollowClick()
        if (isFollowing(
                        followUnFollowViewModel.connectionStatus.get())) {
            postViewEvent(FollowViewAction(1, null))
        } else if (followUnFollowViewModel.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCK){
            postViewEvent(FollowViewAction(3, null))
        } else if (followUnFollowViewModel.connectionStatus.get() == SocialHelper.ConnectionStatus.BLOCKED_BY){
            postViewEvent(FollowViewAction(4, null))
        } else {
            onFollowClicked()
        }
    }

    /**
     * The action name derived from the stored status picks the event: an exact, case-sensitive
     * match selects the typed UnfollowEvent or UnblockEvent, and any other name becomes a generic
     * event named after it.
     */
    private fun trackUnfollowClick() {
        runBlock {
        val actionName = SocialHelper.actionName(followUser?.connection?.status)
            if (actionName.equals("UnfollowButtonClicked", ignoreCase = false)) {
                socialFeature.trackEvent(
                        UnfollowEvent(
                                ConnectionStatusParam(followUser?.connection?.status?.name ?: ""),
                                OtherUserIdParam(followUser?.otherUserId?.toLong() ?: -1),
                                OtherUserTypeParam(followUser?.otherUserType?.rawValue ?: ""),
                                SlotPositionParam(followUser?.slotPosition?.toInt() ?: -1),
                                SourceParam(followUser?.source ?: "")))
            } else if (actionName.equals("UnblockClicked", ignoreCase = false)) {
                runBlock {
                    socialFeature.trackEvent(
                            UnblockEvent(
                                    ConnectionStatusParam(followUser?.connection?.status?.name ?: ""),
                                    OtherUserIdParam(followUser?.otherUserId?.toInt()?.toLong() ?: -1),
                                    SlotPositionParam(followUser?.slotPosition?.toInt() ?: -1),
                                    SourceParam(followUser?.source ?: "")))
                }
            } else {
                val newEvents = NewEvents(actionName)
                        .addProperty("connectionStatus",
                                     followUser?.connection?.status)
                        .addProperty("source",
                                     followUser?.source)
                        .addProperty("slotPosition",
                                     followUser?.slotPosition)
                        .addProperty("other_user_id",
                                     followUser?.otherUserId)
                        .addProperty("other_user_type",
                                     followUser?.otherUserType?.rawValue)
                socialFeature.trackNewEvent(
                        newEvents)
            }
        }
    } 

    /**
     * A typed FollowClickedEvent is sent only when the event source derived from the display
     * status equals "FollowButtonClient"; otherwise a generic event under that source name carries
     * the same fields plus the success flag.
     */
    private fun trackFollowEvent(
            isFollowed: Boolean,
            errorMessage: String?
                                ) {
        runBlock {
            val connectionStatus = followUser?.connection?.status
            val displayStatus = SocialHelper.toDisplayStatus(connectionStatus)
            val eventSource = SocialHelper.eventSource(displayStatus)
            if (eventSource == "FollowButtonClient") {
                socialFeature.trackEvent(
                        FollowClickedEvent(
                                ConnectionStatusParam(displayStatus.name),
                                ErrorParam(errorMessage ?: ""),
                                OtherUserIdParam(followUser?.otherUserId?.toInt()?.toLong() ?: -1),
                                OtherUserTypeParam(followUser?.otherUserType?.rawValue ?: ""),
                                SlotPositionParam(followUser?.slotPosition?.toInt() ?: -1),
                                SourceParam(followUser?.source ?: ""),
                                StatusParam(isFollowed.toString()),
                                followUser?.otherUserId?.toString()?.let {
                                    // Without an otherUserId this argument is null rather than an
                                    // empty id.
                                    UserIdViewed(
                                            it)
                                }
                                          ))
            } else {
                val newEvents = NewEvents(eventSource)
                        .addProperty("connectionStatus",
                                     displayStatus)
                        .addProperty("source",
                                     followUser?.source)
                        .addProperty("slotPosition",
                                     followUser?.slotPosition)
                        .addProperty("other_user_id",
                                     followUser?.otherUserId)
                        .addProperty("other_user_type",
                                     followUser?.otherUserType?.rawValue)
                        .addProperty("status",
                                     isFollowed)

                socialFeature.trackNewEvent(
                        newEvents)
            }
        }
    }

    /**
     * Changes only the view, not followUser, and shows the display form of the status; null is
     * ignored.
     */
    fun setPageStatus(status: SocialHelper.ConnectionStatus?) {
        status?.let { state ->
            (getPageVM() as FollowUnFollowViewModel?)?.connectionStatus?.set(SocialHelper.toDisplayStatus(state))
        }
    }

    /**
     * Restores the view to the stored raw status, so after a failure the optimistic display from
     * setPageStatus is replaced.
     */
    fun refreshPageStatus() {
        (getPageVM() as FollowUnFollowViewModel?)?.connectionStatus?.set(followUser?.connection?.status)
    }


    /**
     * A null response still runs updateStatus with the status converted from null, but skips the
     * callback; tracking always reports success.
     */
    fun onFollowSuccess(manager: FollowResponse?) {
        val status = SocialHelper.getUserConnectionStatus(manager?.connectionStatus)
        updateStatus(status)
        if (followUser?.callback != null && manager != null) {
            followUser?.callback?.onSuccess(manager.connectionStatus)
        }
        trackFollowEvent(
                true,
                null)
    }

    /**
     * Writes the raw status both into followUser's connection and into the view model, unlike
     * setPageStatus, which writes only the display form to the view.
     */
    private fun updateStatus(status: SocialHelper.ConnectionStatus?) {
        followUser?.connection?.status = status
        (getPageVM() as FollowUnFollowViewModel?)?.connectionStatus?.set(
                status)
    }

    fun trackUnfollow(didUnFollow: Boolean) {
        runBlock {
            followUser?.otherUserType?.rawValue
            // Records the dialog answer as "Yes, Unfollow" or "No"; the cast requires
            // socialFeature to implement AnalyticsTracker.
            UnfollowTracker.track(
                    socialFeature as AnalyticsTracker,
                    if (didUnFollow) "Yes, Unfollow" else "No",
                    followUser?.source,
                    followUser?.otherUserId?.toLong(),
                    followUser?.connection?.status?.name)
        }
    }

    /**
     * Tracking reads the status before refreshPageStatus, and the error message falls back to ""
     * when absent.
     */
    fun onFollowError(e: Throwable?) {
        trackFollowEvent(
                false,
                e?.message)
        refreshPageStatus()
    }

    /**
     * Replaces any earlier data; if no page view model exists yet only followUser is stored, and a
     * null title is shown as empty text.
     */
    fun bindFollowUser(data: FollowUser) {
        followUser = data
        (getPageVM() as FollowUnFollowViewModel?)?.primaryButtonVisible?.set(data.isPrimaryButton())
        (getPageVM() as FollowUnFollowViewModel?)?.connectionStatus?.set(data.connection.status)
        (getPageVM() as FollowUnFollowViewModel?)?.setTitle(data.title ?: "")
    }

    companion object {

        /**
         * True only for an ErrorModel whose msgCode equals the follow or unfollow error code; null
         * or any other throwable gives false.
         */
        private fun isDuplicateError(error: Throwable?): Boolean{
            return if (error is ErrorModel){
                error.error.msgCode == AppConstants.FOLLOW_ERROR_CODE || error.error.msgCode == AppConstants.UNFOLLOW_ERROR_CODE
            } else {
                false
            }
        }

        /**
         * True for FOLLOWING and BOTH only; null gives false.
         */
        fun isFollowing(status: SocialHelper.ConnectionStatus?): Boolean {
            return status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH
        }
    }
}
