/*
 * Drives the block-user confirmation sheet. initializeVM builds a ContactActionData from the flow
 * state's user id and team name and passes this presenter as its handler, so the sheet's confirm
 * and cancel come back to onSelected and onCancel. Confirming shows progress and sends
 * socialFeature.blockUser on the io scheduler, with results observed on the main thread. Either
 * outcome hides progress, posts a dismiss event for DIALOG_ID and then reports to the optional
 * listener. Every getter casts flowState to BlockUserBottomSheetFlowState, so the flow state must
 * be of that type before any of them runs.
 */
package o

import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import o.ContactActionData.ContactActionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import common.ResultCallback as BlockUserListener
import o.CustomAction as DialogViewEvent
import io.reactivex.schedulers.Schedulers

public class BlockUserPresenter(private val socialFeature: SocialFeature,
                                private val clicked: BlockUserListener?) : BaseViewModel<Any?>(), ContactActionHandler {

    public override fun initializeVM(): ContactActionData {
        return createRequest()
    }

    public fun createRequest(): ContactActionData {
        return ContactActionData(getUserId2(), getTeamName(), this)
    }

    /**
     * The Int passed in goes unchanged to blockUser as its first argument, together with the guid
     * from the flow state. "yes" is tracked as soon as the request is subscribed, before it
     * completes.
     */
    public override fun onSelected(position: Int) {
        showHideProgressBar(true)
        blockUser(position, getGuid())
        trackAction("yes")
    }

    public override fun onCancel() {
        // Cancel posts the same dismiss event that both request outcomes post, and sends no
        // request.
        postViewEvent(DialogViewEvent(DIALOG_ID, null))
        trackAction("cancel")
    }

    fun blockUser(position: Int, guid: String?) {
        // Adding the subscription to the composite disposable ties its lifetime to the view model.
        // The work runs on io, and the callbacks run on the main thread, where they update
        // progress and post view events.
        getCompositeDisposable().add(socialFeature.blockUser(position, guid).observeOn(
            AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(::onUserBlockedSuccess, ::onUserBlockedFailure))
    }

    /**
     * The dialog is dismissed in every case. The listener gets the new connection status and then
     * the message only when blockV2 is non-null.
     */
    fun onUserBlockedSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(DialogViewEvent(DIALOG_ID, null))
        val result = data.blockV2
        if (result != null) {
            clicked?.onConnectionStatusUpdate(result.status)
            clicked?.onSuccess(result.message)
        }
    }

    fun onUserBlockedFailure(throwable: Throwable) {
        showHideProgressBar(false)
        postViewEvent(DialogViewEvent(DIALOG_ID, null))
        // The throwable is mapped through socialFeature before it reaches the listener. With a
        // null listener, nothing is reported beyond the dismissed sheet.
        clicked?.onError(socialFeature.mapError(throwable))
    }

    fun getUserId2(): Int {
        return (flowState as BlockUserBottomSheetFlowState).userId
    }

    fun getGuid(): String? {
        return (flowState as BlockUserBottomSheetFlowState).gUid
    }

    public override fun getSource(): String? {
        return (flowState as BlockUserBottomSheetFlowState).source
    }

    fun getTeamName(): String? {
        return (flowState as BlockUserBottomSheetFlowState).teamName
    }

    fun trackAction(selection: String?) {
        // A null selection is tracked as an empty string, and the user id is sent as its decimal
        // string.
        BlockRunner.runBlock { socialFeature.trackEvent(BlockUserTrackEvent(UserIdValue(java.lang.String.valueOf(getUserId2())), SelectionAttributes(selection ?: ""), SourceAttribute(getSource()))) }
    }

    companion object {

        /**
         * Identifies the sheet in every dismiss event this presenter posts.
         */
        private val DIALOG_ID: Int = 1

        /** The action that closes the sheet. */
        fun dismissValue(): Int = DIALOG_ID
    }
}
